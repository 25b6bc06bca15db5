/*
 * Level 20 on LevelTemplate with four mole regions and two counters: moleHit counts hits, while
 * moleDone counts every finished mole whether or not it was hit.
 */
package com.renvavan.petrescue2013.RealLevels;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.Levels.LevelTemplate;

/**
 * The whack-a-mole level: each WhackMole picks one of four mole looks and reports hits and pops.
 */
public class RealLevel20 extends LevelTemplate {
	public TextureRegion[] texMole = new TextureRegion[4];
	public int molesHit = 0;
	public int molesDone = 0;

	public RealLevel20(Maxish parent) {
		super(parent, 20, "");
	}

	public void moleHit() {
		molesHit++;
	}

	public void moleDone(boolean hit) {
		molesDone++;
	}
}
