/*
 * Level 4 on LevelTemplate whose only addition is texWater1, a region that stays null until
 * something assigns it.
 */
package com.renvavan.petrescue2013.RealLevels;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.Levels.LevelTemplate;

/**
 * The can level: ShakeableMorphableCan gives its second button this level's water texture.
 */
public class RealLevel4 extends LevelTemplate {
	public TextureRegion texWater1;

	public RealLevel4(Maxish parent) {
		super(parent, 4, "");
	}
}
