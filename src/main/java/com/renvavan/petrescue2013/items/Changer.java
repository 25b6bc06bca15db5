/*
 * A tap-to-cycle item: each unobscured touch inside its bounds moves state through 0..maxState-1
 * and wraps. draw() replaces the base drawing entirely with the texture stored for the current
 * state, and draws nothing while that slot is null.
 */
package com.renvavan.petrescue2013.items;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.NewCamera;
import com.renvavan.petrescue2013.itemproperties.Item2;

public class Changer extends Item2 {
	public float animation = -1;
	public float animationAdd = 2;
	boolean reverse = true;
	
	public int state = 0;
	public int maxState = 2;
	/**
	 * The array is sized when the field is initialised, with maxState at 2. Raising maxState
	 * afterwards does not grow it, so draw() would index past its end.
	 */
	TextureRegion[] texAni = new TextureRegion[maxState];
	
	public Changer(Maxish mainC, int x2, int y2, int w2, int h2) {
		super(mainC, x2, y2, w2, h2);
		
		for (int i = 0; i < maxState; i++) {
			texAni[i] = null;
		}
	}
	
	@Override
	public void draw(NewCamera spriteBatch) {
		if(texAni[state] != null)
			spriteBatch.drawScaled(texAni[state], x, y, w, h);
	}
	@Override
	public void onTouch(float xPos, float yPos) {
		super.onTouch(xPos, yPos);
		if(!isObscuredAtPoint(xPos, yPos) && isAtPoint(xPos, yPos))
			handleState();
	}
	
	private void handleState() {
		// With maxState 2 the sequence is 0, 1, 0, 1.
		state++;
		if(state >= maxState)
			state = 0;
	}

	public void animate() {
    	animationAdd = Math.abs(animationAdd);
    	animation = 0;
	}
	
	/**
	 * i must lie in 0..maxState-1, which is 0 or 1 here.
	 */
	public void addAnimationTexture(TextureRegion tex, int i) {
		texAni[i] = tex;

	}
}
