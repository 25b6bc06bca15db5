/*
 * Each touch inside bounds advances state 0 to 3 and wraps. draw() passes 90*state to
 * drawScaledRotated, giving 0, 90, 180 or 270, and skips drawing while myTex is null.
 */
package com.renvavan.petrescue2013.items;

import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.NewCamera;
import com.renvavan.petrescue2013.itemproperties.Item2;

public class Rotater extends Item2 {
	public float animation = -1;
	public float animationAdd = 2;
	boolean reverse = true;
	
	public int state = 0;
	public int maxState = 4;
	
	public Rotater(Maxish mainC, int x2, int y2, int w2, int h2) {
		super(mainC, x2, y2, w2, h2);
	}
	
	@Override
	public void draw(NewCamera spriteBatch) {
		if(myTex != null)
			spriteBatch.drawScaledRotated(myTex, x, y, w, h, (90*state));
	}
	@Override
	public void onTouch(float xPos, float yPos) {
		super.onTouch(xPos, yPos);
		// Unlike the changers, this does not check whether the point is obscured.
		if(isAtPoint(xPos, yPos))
			handleState();
	}
	
	private void handleState() {
		state++;
		if(state >= maxState)
			state = 0;
	}
}
