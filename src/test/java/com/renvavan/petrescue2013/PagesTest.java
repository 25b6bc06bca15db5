/*
 * Checks the pages around the round through GameDriver taps: menu zones and back, the shop's buy
 * buttons, the coins page's like and share, what preferences keep between starts, and how the
 * banner strip shifts touches. Game states seen here: 0 menu, 1 ranking, 2 round, 3 coins page, 4
 * shop.
 */
package com.renvavan.petrescue2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

public class PagesTest extends BoardDriver {
	private int state() {
		return game.scoreHandler.getGameState();
	}

	private SharedPreferences prefs() {
		return activity.getSharedPreferences("my-preferences", 0);
	}

	@Test
	public void menuOpensEachPageAndBackReturns() {
		start();
		// Each row is x, y and the state that tap should open.
		float[][] zones = { { 340, 800, 4 }, { 100, 300, 1 }, { 500, 300, 3 } };
		for (float[] zone : zones) {
			tap(zone[0], zone[1]);
			assertEquals((int) zone[2], state());
			back();
			assertEquals(0, state());
		}
		assertFalse(activity.isFinishing());
		back();
		idle();
		// Back on the menu closes the activity; finishing is posted, so it shows only after idle.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shopSellsSpellsForCoinsAndStartsTheRound() {
		start();
		ScoreHandler.setCoinsOwned(10000);
		tap(340, 800);
		int[] stock = game.scoreHandler.spellsAvailable.clone();
		// Buy buttons from the top: bomb 1000, line 2000, colour 3000, frenzy 3500.
		float[] buttonY = { 768, 662, 556, 450 };
		// Bomb, line, colour and frenzy are stock indexes 0, 3, 2 and 1.
		int[] spell = { 0, 3, 2, 1 };
		// Running balance: 10000 - 1000 = 9000, - 2000 = 7000, - 3000 = 4000, - 3500 = 500.
		int[] coinsLeft = { 9000, 7000, 4000, 500 };
		for (int i = 0; i < 4; i++) {
			tap(555, buttonY[i]);
			assertEquals(coinsLeft[i], ScoreHandler.getCoinsOwned());
			assertEquals(stock[spell[i]] + 1, game.scoreHandler.spellsAvailable[spell[i]]);
			// Each purchase is saved at once, stock and coins both.
			assertEquals(stock[spell[i]] + 1, prefs().getInt("spell" + spell[i], -1));
			assertEquals(coinsLeft[i], prefs().getInt("coinsowned", -1));
		}
		// 500 coins buy no bomb: the coins page opens instead.
		tap(555, 768);
		assertEquals(3, state());
		assertEquals(500, ScoreHandler.getCoinsOwned());
		assertEquals(stock[0] + 1, game.scoreHandler.spellsAvailable[0]);

		back();
		tap(340, 800);
		tap(340, 200);
		assertEquals(2, state());
	}

	@Test
	public void coinsPageLikesOnceSharesAndHasNoRate() {
		start();
		ScoreHandler.setCoinsOwned(0);
		tap(500, 300);
		recordDraws();

		tap(499, 503);
		Intent like = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, like.getAction());
		// Liking pays 10000 once, records hasliked and draws the faded like button.
		assertEquals(10000, ScoreHandler.getCoinsOwned());
		assertEquals(1, prefs().getInt("hasliked", 0));
		assertTrue(drew(Assets.likeFade, 394, 466));
		tap(499, 503);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(10000, ScoreHandler.getCoinsOwned());

		tap(477, 306);
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
		assertEquals(13000, ScoreHandler.getCoinsOwned());

		// Where a Google Play build has its Rate button, this one has nothing.
		tap(499, 699);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(13000, ScoreHandler.getCoinsOwned());
	}

	@Test
	public void progressIsKeptFromOneStartToTheNext() {
		ScoreHandler.setCoinsOwned(123);
		start();
		// start replaces the 123 set before it; with nothing saved yet the count is 0.
		assertEquals(0, ScoreHandler.getCoinsOwned());
		tap(500, 300);
		tap(499, 503);
		back();
		tap(340, 800);
		tap(555, 768);
		// 10000 from the like, less 1000 for one bomb.
		assertEquals(9000, ScoreHandler.getCoinsOwned());

		// As if level 5 had been reached before.
		prefs().edit().putInt("maxlevel", 5).commit();
		ScoreHandler.setCoinsOwned(0);
		// A second start reads everything back from preferences: coins, the bought bomb, hasliked
		// and maxlevel.
		start();
		assertEquals(9000, ScoreHandler.getCoinsOwned());
		assertEquals(2, game.scoreHandler.spellsAvailable[0]);
		assertTrue(game.scoreHandler.hasLiked);
		assertEquals(5, game.currentMaxLevel);
	}

	@Test
	public void bannerStripIsTakenFromTheAdAndTouchesLandAboveIt() {
		start();
		View ad = ((ViewGroup) graphics.getView().getParent()).getChildAt(1);
		assertTrue(ad.getHeight() > 0);
		frames(150);
		// Given 150 frames, bannerSize takes the ad view's height.
		assertEquals(ad.getHeight(), game.bannerSize);

		// Virtual y 590, measured from the banner's top edge, is just below the menu's Play zone.
		float top = ad.getTop();
		// Pixels above the banner cover virtual 0..1024 upward from its top: with top 1000, y 590
		// sits at 1000 - 576.17, about 423.8.
		float y = top - 590 * top / 1024;
		tapPixel(game.w * 3 / 4f, y);
		assertEquals(3, state());
	}
}
