/*
 * Touching inside the item starts the same rise-and-fall overlay as a plain blinker. Here the step
 * comes from animationTime, which setAnimationTime must supply beforehand. draw() advances the
 * value each frame, clamps it to 0..100 for drawScaledAlpha, turns around at 100 and goes idle
 * (-1) below 0.
 */
package com.renvavan.petrescue2013.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.NewCamera;
import com.renvavan.petrescue2013.itemproperties.Item2;

public class BlinkerLevel26 extends Item2 {
	/**
	 * If this is left at its default of 0, animate() computes a step of 0. The overlay then sits
	 * at 0 and never returns to idle.
	 */
	float animationTime;
	public float animation = -1;
	public float animationAddNormal = 2;
	public float animationAdd = 2;
	boolean reverse = true;
	TextureRegion texAni = null;
	
	public BlinkerLevel26(Maxish mainC, int x2, int y2, int w2, int h2) {
		super(mainC, x2, y2, w2, h2);
	}
	
	public void setAnimationTime(float time) {
		animationTime = time;
	}
	@Override
	public void onTouch(float xPos, float yPos) {
		super.onTouch(xPos, yPos);
		// A touch in bounds restarts from 0 even in the middle of a blink. No obscured check is
		// made.
		if(isAtPoint(xPos, yPos))
		{		
			animate();
		}
	}
	
	@Override
	public void draw(NewCamera spriteBatch) {
		super.draw(spriteBatch);		
		
		if(texAni != null && animation != -1.0f) {
			animation += animationAdd;
			
			spriteBatch.drawScaledAlpha(texAni, x, y, w, h, Math.max(0,Math.min(100, animation)));
			
			if(animation >= 100) {
				if(reverse)
					animationAdd *= -1;
				else
					animation = -1;
			} else if(animation < 0) {
				// Flipping here makes the step positive again for the next run, although animate()
				// recomputes it anyway.
				animation = -1;
				animationAdd *= -1;
			}
				
		}
	}
	
	public void animate() {
    	// A larger animationTime gives a larger step and a faster blink: at 60 fps with
    	// animationTime 1, step = (1/60)*60*60/25 = 2.4 per frame, and slower frames take larger steps.
    	animationAdd = Math.abs(animationTime*Gdx.graphics.getDeltaTime()*60*60/25);
    	animation = 0;
	}
	
	public void addAnimationTexture(TextureRegion tex) {
		texAni = tex;

	}
}
