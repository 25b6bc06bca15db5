/*
 * Preloads five explosion particle effects, each with its own pool, and keeps the live ones in one
 * shared list. The constructor scales each effect's first emitter by the ratio of the screen width
 * to a 680 wide layout. The create methods start an effect at a point unless 20 are already live,
 * and drawParticles must be called each frame to advance and draw the effects and return finished
 * ones to their pools.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public class Particles {
	/**
	 * Cap on live effects across all five types, and also the most freed effects each pool keeps.
	 */
	protected static final int MAX_EFFECTS = 20;
	ParticleEffectPool colourExplosion;
	ParticleEffectPool whiteExplosionPool;
	ParticleEffectPool redExplosion;
	ParticleEffectPool specialFlowExplosion;
	/**
	 * Live effects of every type in start order; drawParticles removes them once complete.
	 */
	Array<ParticleEffectPool.PooledEffect> effects = new Array<ParticleEffectPool.PooledEffect>();
	/**
	 * Screen-to-layout ratios are computed once when the class loads, so Gdx.graphics must be
	 * ready before the class is first used. A 1360 pixel wide screen gives Sx 2.
	 */
	protected static final float Sx = Gdx.graphics.getWidth()/680f;
	protected static final float Sy = Gdx.graphics.getHeight()/1024f;
	ParticleEffectPool greenExplosion;
	public Particles(){
		ParticleEffect colourEffect = new ParticleEffect();
		colourEffect.load(Gdx.files.internal("candycrush/particles/colourexplosion"), Gdx.files.internal("candycrush/particles"));
		// Only emitter 0 is rescaled. The one-argument setHigh and setLow set both ends of a
		// range, so each range becomes its old maximum times Sx; with Sx 2, a high velocity max of
		// 50 becomes 100 for both high min and high max.
		float scaling = colourEffect.getEmitters().get(0).getXScale().getHighMax();
		colourEffect.getEmitters().get(0).getXScale().setHigh(Sx*scaling);
		scaling = colourEffect.getEmitters().get(0).getXScale().getLowMax();
		colourEffect.getEmitters().get(0).getXScale().setLow(Sx*scaling);
		scaling = colourEffect.getEmitters().get(0).getVelocity().getHighMax();
		colourEffect.getEmitters().get(0).getVelocity().setHigh(Sx*scaling);
		scaling = colourEffect.getEmitters().get(0).getVelocity().getLowMax();
		colourEffect.getEmitters().get(0).getVelocity().setLow(Sx*scaling);
		// The pool starts with room for 10 effects and keeps at most MAX_EFFECTS freed ones.
		colourExplosion = new ParticleEffectPool(colourEffect,10,MAX_EFFECTS);
		
		ParticleEffect whiteEffect = new ParticleEffect();
		whiteEffect.load(Gdx.files.internal("candycrush/particles/whiteexplosion"), Gdx.files.internal("candycrush/particles"));
		scaling = whiteEffect.getEmitters().get(0).getXScale().getHighMax();
		whiteEffect.getEmitters().get(0).getXScale().setHigh(Sx*scaling);
		scaling = whiteEffect.getEmitters().get(0).getXScale().getLowMax();
		whiteEffect.getEmitters().get(0).getXScale().setLow(Sx*scaling);
		scaling = whiteEffect.getEmitters().get(0).getVelocity().getHighMax();
		whiteEffect.getEmitters().get(0).getVelocity().setHigh(Sx*scaling);
		scaling = whiteEffect.getEmitters().get(0).getVelocity().getLowMax();
		whiteEffect.getEmitters().get(0).getVelocity().setLow(Sx*scaling);
		whiteExplosionPool = new ParticleEffectPool(whiteEffect,10,MAX_EFFECTS);
		
		ParticleEffect redEffect = new ParticleEffect();
		redEffect.load(Gdx.files.internal("candycrush/particles/redexplosion"), Gdx.files.internal("candycrush/particles"));
		scaling = redEffect.getEmitters().get(0).getXScale().getHighMax();
		redEffect.getEmitters().get(0).getXScale().setHigh(Sx*scaling);
		scaling = redEffect.getEmitters().get(0).getXScale().getLowMax();
		redEffect.getEmitters().get(0).getXScale().setLow(Sx*scaling);
		scaling = redEffect.getEmitters().get(0).getVelocity().getHighMax();
		redEffect.getEmitters().get(0).getVelocity().setHigh(Sx*scaling);
		scaling = redEffect.getEmitters().get(0).getVelocity().getLowMax();
		redEffect.getEmitters().get(0).getVelocity().setLow(Sx*scaling);
		redExplosion = new ParticleEffectPool(redEffect,10,MAX_EFFECTS);
		
		ParticleEffect greenEffect = new ParticleEffect();
		greenEffect.load(Gdx.files.internal("candycrush/particles/greenexplosion"), Gdx.files.internal("candycrush/particles"));
		scaling = greenEffect.getEmitters().get(0).getXScale().getHighMax();
		greenEffect.getEmitters().get(0).getXScale().setHigh(Sx*scaling);
		scaling = greenEffect.getEmitters().get(0).getXScale().getLowMax();
		greenEffect.getEmitters().get(0).getXScale().setLow(Sx*scaling);
		scaling = greenEffect.getEmitters().get(0).getVelocity().getHighMax();
		greenEffect.getEmitters().get(0).getVelocity().setHigh(Sx*scaling);
		scaling = greenEffect.getEmitters().get(0).getVelocity().getLowMax();
		greenEffect.getEmitters().get(0).getVelocity().setLow(Sx*scaling);
		greenExplosion = new ParticleEffectPool(greenEffect,10,MAX_EFFECTS);
		
		ParticleEffect specialEffect = new ParticleEffect();
		specialEffect.load(Gdx.files.internal("candycrush/particles/specialflowexplosion"), Gdx.files.internal("candycrush/particles"));
		scaling = specialEffect.getEmitters().get(0).getXScale().getHighMax();
		specialEffect.getEmitters().get(0).getXScale().setHigh(Sx*scaling);
		scaling = specialEffect.getEmitters().get(0).getXScale().getLowMax();
		specialEffect.getEmitters().get(0).getXScale().setLow(Sx*scaling);
		scaling = specialEffect.getEmitters().get(0).getVelocity().getHighMax();
		specialEffect.getEmitters().get(0).getVelocity().setHigh(Sx*scaling);
		scaling = specialEffect.getEmitters().get(0).getVelocity().getLowMax();
		specialEffect.getEmitters().get(0).getVelocity().setLow(Sx*scaling);
		specialFlowExplosion = new ParticleEffectPool(specialEffect,10,MAX_EFFECTS);
	}
	public void createRandomEffect(float x, float y) {
		// MathUtils.random(4) is inclusive, giving 0 to 4.
		switch(MathUtils.random(4)){
		// Each of the five effects has a one-in-five chance.
		case 0: 
			createColourExplosion(x,y); 
			break;
		case 1: 
			createWhiteExplosion(x,y); 
			break;
		case 2: 
			createGreenExplosion(x,y); 
			break;
		case 3:
			createRedExplosion(x,y);
			break;
		case 4:
			createSpecialFlowExplosion(x,y);
			break;
		default: break;
		}
	}
	
	public void createWhiteExplosion(float x, float y) {
		// When 20 effects are live the request is dropped without starting anything; the same
		// check guards every create method.
		if(effects.size<MAX_EFFECTS){
			// obtain reuses a freed effect when the pool has one and makes a new one otherwise.
			ParticleEffectPool.PooledEffect effect = whiteExplosionPool.obtain();
			effect.setPosition(x, y);
			effect.start();
			effects.add(effect);
		}
	}
	public void createRedExplosion(float x, float y) {
		if(effects.size<MAX_EFFECTS){
			ParticleEffectPool.PooledEffect effect = redExplosion.obtain();
			effect.setPosition(x, y);
			effect.start();
			effects.add(effect);
		}
	}
	public void createGreenExplosion(float x, float y) {
		if(effects.size<MAX_EFFECTS){
			ParticleEffectPool.PooledEffect effect = greenExplosion.obtain();
			effect.setPosition(x, y);
			effect.start();
			effects.add(effect);
		}
	}
	public void createSpecialFlowExplosion(float x, float y) {
		if(effects.size<MAX_EFFECTS){
			ParticleEffectPool.PooledEffect effect = specialFlowExplosion.obtain();
			effect.setPosition(x, y);
			effect.start();
			effects.add(effect);
		}
	}
	public void createColourExplosion(float x, float y) {
		if(effects.size<MAX_EFFECTS){
			ParticleEffectPool.PooledEffect effect = colourExplosion.obtain();
			effect.setPosition(x, y);
			effect.start();
			effects.add(effect);
		}
	}

	/**
	 * delta is passed to draw, which also advances each effect by that much time.
	 */
	public void drawParticles(SpriteBatch sp, float delta){
		for(int i = 0; i < effects.size; i++){
			ParticleEffectPool.PooledEffect effect = effects.get(i);
			effect.draw(sp,delta);
			if(effect.isComplete()){
				// free returns the effect to the pool it came from for reuse.
				effect.free();
				effects.removeIndex(i);
				// Removing shifts the later effects down, so i steps back to visit the one now at
				// i.
				i--;
			}
		}
	}
}
