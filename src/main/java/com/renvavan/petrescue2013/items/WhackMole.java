/*
 * Runs one mole of a whack-a-mole level. draw() layers the back texture, a mole that rises and
 * sinks as animation goes 0 to 100 to 0, then the front texture over it. A tap counts once the
 * mole is past 18; it reports moleHit and sends the mole down at once. Falling below 0 ends the
 * cycle with moleDone(hit).
 */
package com.renvavan.petrescue2013.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.NewCamera;
import com.renvavan.petrescue2013.RealLevels.RealLevel20;
import com.renvavan.petrescue2013.itemproperties.Item2;

public class WhackMole extends Item2 {
	public float animation = -1;
	public float animationAdd = 2;
	boolean reverse = true;
	private float yMove = 80*parent.yScale;
	boolean hit = false;
	TextureRegion texBack = null;
	TextureRegion texFront = null;
	TextureRegion texMole = null;
	
	RealLevel20 parentLevel;
	public WhackMole(Maxish mainC, RealLevel20 level, int x2, int y2, int w2, int h2) {
		super(mainC, x2, y2, w2, h2);
		parentLevel = level;
	}

	@Override
	public void draw(NewCamera spriteBatch) {
		super.draw(spriteBatch);
		
		// This local h shadows the field and is 50*yScale shorter. It sizes the back, mole and
		// front drawings.
		float h = this.h - (50)*parent.yScale;
        if(texBack!= null)
        	spriteBatch.drawScaled(texBack, x+(w-(w*(8f/10f)))/2, y+(h*(3f/4f)), w*(8f/10f), h/3f);
        
        if(texMole!= null && animation != -1.0f) {
        	animation += animationAdd;
			spriteBatch.drawScaled(texMole, 
									x+(w-(w*(2f/3f)))/2, 
									y+(30*parent.yScale)+(yMove*animation/100f), 
									w*(2f/3f), h*(2f/3f));
			
			if(animation >= 100)
			{
				if(reverse)
					animationAdd *= -1;
				else
					animation = -1;
			} else if(animation < 0) {
				animation = -1;
				animationAdd *= -1;
				// This is reached once per cycle, after the mole sinks below 0 whether or not it
				// was hit.
				parentLevel.moleDone(hit);
			}
			
        }

        if(texFront!= null)
        	spriteBatch.drawScaled(texFront, x, y, w, h);
	}
	
	public void animate() {
    	animationAdd = Math.abs(animationAdd);
    	animation = 0;
    	
    	getNewMoleTexture();
    	hit = false;
	}
	
	@Override
	public void onTouch(float xPos, float yPos) {
		super.onTouch(xPos, yPos);
		// The mole must have risen past 18 before taps count, and hit stops a second tap from
		// scoring twice.
		if(animation > 18 && isAtPoint(xPos, yPos) && !hit)
		{
			hit = true;
			parentLevel.moleHit();
			// Forcing the step negative makes the mole sink from its current height rather than
			// finishing the climb.
			animationAdd = -Math.abs(animationAdd);
		}
	}

	public void addAllTextures(TextureRegion _texMole, TextureRegion _texFront, TextureRegion _texBack) {
		texBack = _texBack;
		texFront = _texFront;
		texMole = _texMole;
	}
	
	public void getNewMoleTexture() {
		// random(3) returns 0..3 inclusive, so texMole needs at least four entries.
		texMole = parentLevel.texMole[MathUtils.random(3)];
	}

	public void start(int timeForMole) {
		animate();
		// Overrides the step animate() left. At 60 fps it is 200/timeForMole per frame. With
		// timeForMole 100 that is 2, giving about 50 frames up and 50 down, roughly timeForMole
		// frames per full cycle.
		animationAdd = ((60f*Gdx.graphics.getDeltaTime())*200f)/timeForMole;
		
	}
}
