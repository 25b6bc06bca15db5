/*
 * Runs the ranking and uploads against a ScoreServer on port 80. Scores posted from the name
 * dialog land in server.scores, level ranges in server.levels, and the ranking page fills the day,
 * week and month lists on scoreHandler. Failures are counted by their log_tag lines, the text
 * HighscoreHandler and UploadLevelCleared log.
 */
package com.renvavan.petrescue2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import standins.ScoreServer;

public class RankingTest extends BoardDriver {
	private ScoreServer server;

	@After
	public void stopServer() {
		// Runs after every test, even a failing one; a test that stops the server itself sets it
		// null.
		if (server != null)
			server.stop();
	}

	private static String names(List<HighScorePair> list) {
		StringBuilder s = new StringBuilder();
		for (HighScorePair p : list)
			s.append(p.playername).append(' ').append(p.score).append(';');
		return s.toString();
	}

	private void openRanking() {
		// Backs out to the menu (state 0) first, then taps the ranking zone.
		while (game.scoreHandler.getGameState() != 0)
			back();
		tap(100, 300);
	}

	private int errorsLogged() {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("log_tag"))
			n += item.msg.startsWith("Error in http connection") ? 1 : 0;
		return n;
	}

	@Test
	public void typedNameIsPostedAndRankedUnlessCancelled() throws Exception {
		server = new ScoreServer(80);
		openBoard();
		int points = score();
		answer(endRound(), "Zoë Kim");
		await(() -> server.scores.size() == 1);
		assertEquals("Zoë Kim", server.scores.get(0).playername);
		assertEquals(points, server.scores.get(0).score);

		openRanking();
		String entry = "Zoë Kim " + points + ";";
		await(() -> names(game.scoreHandler.day).equals(entry));
		assertEquals(entry, names(game.scoreHandler.week));
		assertEquals(entry, names(game.scoreHandler.month));
		for (char c : "Zoë Kim".toCharArray())
			assertNotNull(game.currentLevel.gridHandler.fontHandler.font1.getData().getGlyph(c));

		back();
		tap(340, 800);
		tap(340, 200);
		answer(endRound(), null);
		// A cancelled dialog posts nothing: after waiting, the server still has one score.
		Thread.sleep(300);
		frames(5);
		assertEquals(1, server.scores.size());
	}

	@Test
	public void tabsSwitchBetweenTheServersLists() throws Exception {
		server = new ScoreServer(80);
		long day = 86400000L, now = System.currentTimeMillis();
		server.scores.add(new ScoreServer.Score("Ann", 500, now));
		server.scores.add(new ScoreServer.Score("Ben", 900, now - day / 2));
		server.scores.add(new ScoreServer.Score("Cid", 700, now - 3 * day));
		server.scores.add(new ScoreServer.Score("Dot", 800, now - 10 * day));
		start();
		openRanking();
		await(() -> game.scoreHandler.month.size() == 4);
		HighScorePage page = game.highScorePage;
		// Day holds the two entries under a day old, week adds the 3-day one, month all four, each
		// sorted by score, highest first.
		String[] lists = { "Ben 900;Ann 500;", "Ben 900;Cid 700;Ann 500;", "Ben 900;Dot 800;Cid 700;Ann 500;" };
		float[] tabX = { 136, 343, 550 };
		// Tabs at y 168 select lists 1 to 3; only the chosen tab's clickable is drawn on.
		for (int tab = 2; tab >= 0; tab--) {
			tap(tabX[tab], 168);
			assertEquals(tab + 1, page.selectedHS);
			for (int t = 0; t < 3; t++)
				assertEquals(t == tab, page.clickables.get(t).drawOn);
		}
		assertEquals(lists[0], names(game.scoreHandler.day));
		assertEquals(lists[1], names(game.scoreHandler.week));
		assertEquals(lists[2], names(game.scoreHandler.month));
	}

	@Test
	public void gameGoesOnWithTheServerDown() throws Exception {
		server = new ScoreServer(80);
		server.scores.add(new ScoreServer.Score("Bob", 300, System.currentTimeMillis()));
		openBoard();
		int logged = errorsLogged();
		// Waits until day2 holds an entry while the server is still up, then stops it.
		await(() -> !game.scoreHandler.day2.isEmpty());
		server.stop();
		server = null;

		answer(endRound(), "Carl");
		// The name's score post fails and logs one error; hsSent below adds exactly one more.
		await(() -> errorsLogged() == logged + 1);
		game.hsSent();
		await(() -> errorsLogged() == logged + 2);
		assertEquals(4, game.scoreHandler.getGameState());
		openRanking();
		frames(5);
		assertEquals("Bob 300;", names(game.scoreHandler.day));
	}

	@Test
	public void clearedLevelRangeIsUploaded() throws Exception {
		server = new ScoreServer(80);
		start();
		activity.uploadLevel(3, 5);
		idle();
		await(() -> server.levels.size() == 1);
		assertEquals(3, server.levels.get(0)[0]);
		assertEquals(5, server.levels.get(0)[1]);
	}

	@Test
	public void nextStartOffersTheNameTypedBefore() {
		openBoard();
		answer(endRound(), "Dana");
		ScoreHandler.defaultName = "Nobody";
		start();
		// The typed name was saved, and start reads it back over the value set just before.
		assertEquals("Dana", ScoreHandler.defaultName);
	}
}
