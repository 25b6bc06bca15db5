/*
 * Works like the two-state changer, but the number of states comes from the constructor and
 * drawing can be rotated. Each unobscured touch in bounds advances state and wraps to 0. draw()
 * shows only the current state's texture; when rotated is set it goes through drawRotatedx0y0x1y1
 * with size.
 */
package com.renvavan.petrescue2013.items;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.NewCamera;
import com.renvavan.petrescue2013.itemproperties.Item2;

public class ChangerFlexible extends Item2 {
	public float animation = -1;
	public float animationAdd = 2;
	boolean reverse = true;
	
	public int state = 0;
	public int maxState;
	public boolean rotated = false;
	TextureRegion[] texAni;
	public float size = 50;
	public ChangerFlexible(Maxish mainC, int x2, int y2, int w2, int h2, int _maxState) {
		super(mainC, x2, y2, w2, h2);
		
		maxState = _maxState;
		// _maxState must be at least 1. With 0 the array is empty and draw() fails on texAni[0].
		texAni = new TextureRegion[maxState];
		
		for (int i = 0; i < maxState; i++) {
			texAni[i] = null;
		}
	}
	
	@Override
	public void draw(NewCamera spriteBatch) {
		if(texAni[state] != null)
		{
			// size only affects the rotated path and is ignored for plain scaled drawing.
			if(!rotated)
				spriteBatch.drawScaled(texAni[state], x, y, w, h);
			else
				spriteBatch.drawRotatedx0y0x1y1(texAni[state], x, y, w, h, size);
				
		}
	}
	@Override
	public void onTouch(float xPos, float yPos) {
		super.onTouch(xPos, yPos);
		if(!isObscuredAtPoint(xPos, yPos) && isAtPoint(xPos, yPos))
			handleState();
	}
	
	private void handleState() {
		// For example, with maxState 3 successive touches give 0, 1, 2, 0.
		state++;
		if(state >= maxState)
			state = 0;
	}

	public void animate() {
    	animationAdd = Math.abs(animationAdd);
    	animation = 0;
	}
	
	public void addAnimationTexture(TextureRegion tex, int i) {
		texAni[i] = tex;

	}
}
