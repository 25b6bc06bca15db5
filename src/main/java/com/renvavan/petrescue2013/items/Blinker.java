/*
 * Draws the item plus an optional overlay that climbs to 100 and falls back once per animate()
 * call. Each draw() advances the value, passes it clamped to 0..100 to drawScaledAlpha, flips the
 * step at 100, and returns to the idle value -1 below 0.
 */
package com.renvavan.petrescue2013.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.NewCamera;
import com.renvavan.petrescue2013.itemproperties.Item2;

public class Blinker extends Item2 {
	public float animation = -1;
	public float animationAddNormal = 2;
	public float animationAdd = 2;
	boolean reverse = true;
	TextureRegion texAni = null;
	
	public Blinker(Maxish mainC, int x2, int y2, int w2, int h2) {
		super(mainC, x2, y2, w2, h2);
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
				animation = -1;
				animationAdd *= -1;
			}
				
		}
	}
	
	public void animate() {
    	// The step is fixed once, from the current frame time. At 60 fps it is (1/60)*60*2 = 2 per
    	// frame, so about 50 frames up and 50 down.
    	animationAdd = Math.abs(Gdx.graphics.getDeltaTime()*60*animationAddNormal);
    	animation = 0;
	}
	
	public void addAnimationTexture(TextureRegion tex) {
		texAni = tex;

	}
}
