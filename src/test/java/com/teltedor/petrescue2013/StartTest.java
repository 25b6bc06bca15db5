/*
 * Calls GameDriver's start() and frames(60). It then asserts game state 0, the widths of two
 * loaded assets, and that the activity is not finishing, and prints the screen, banner and state.
 */
package com.teltedor.petrescue2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.renvavan.petrescue2013.Assets;

import org.junit.Test;

public class StartTest extends GameDriver {
	@Test
	public void menuRunsAfterStart() {
		start();
		frames(60);
		assertEquals(0, game.currentLevel.scoreHandler.getGameState());
		assertEquals(1024, Assets.candy[5][3].getTexture().getWidth());
		assertEquals(680, Assets.rankingBg.getRegionWidth());
		assertFalse(activity.isFinishing());
		System.out.println("MainActivity running: menu page (game state "
				+ game.currentLevel.scoreHandler.getGameState() + "), screen " + game.w + "x" + game.h
				+ ", banner " + game.bannerSize + " px, assets loaded");
	}
}
