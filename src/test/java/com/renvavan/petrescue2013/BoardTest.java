/*
 * Plays the match board through BoardDriver, laying boards built from base() with a few cells
 * changed and checking pets, specials and score afterwards. Score is read as 100 per cleared tile,
 * so a step of 300 means three tiles. Each test starts with openBoard and, between cases, lays a
 * new board and lets it settle so the next case starts still.
 */
package com.renvavan.petrescue2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;

public class BoardTest extends BoardDriver {
	@Test
	public void slideSwapsClearsRunsAndSwapsBackOtherwise() {
		openBoard();
		int[][] b = base();
		// base gives b[1][0] 2 and b[2][1] 5; after these the bottom row starts 1 1 3 and (2,1)
		// holds 1, still no run of three.
		b[1][0] = 1;
		b[2][1] = 1;
		lay(b);
		frames(2);
		int before = score();

		// Sliding (2,0) up onto (2,1) makes 1 1 1 on the bottom row.
		assertEquals(before + 300, slide(2, 0, 2, 1));
		// The columns above fell by one and the top was refilled.
		assertEquals(b[0][1], pet(0, 0));
		// Columns 0 and 1 lost their bottom pet, so (0,0) and (1,0) now hold what was at y 1: 3
		// and 4.
		assertEquals(b[1][1], pet(1, 0));
		assertEquals(b[2][0], pet(2, 0));
		settle();
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				assertTrue(pet(x, y) > 0);

		// A swap that makes no run is undone.
		lay(base());
		frames(2);
		// base has 4 at (5,5) and 5 at (6,5); exchanging them makes no run.
		slide(5, 5, 6, 5);
		assertEquals(base()[6][5], pet(5, 5));
		assertEquals(base()[5][5], pet(6, 5));
		frames(25);
		assertEquals(base()[5][5], pet(5, 5));
		assertEquals(base()[6][5], pet(6, 5));

		// A slide onto a cell that is not a neighbour swaps nothing.
		slide(0, 5, 2, 5);
		frames(25);
		assertEquals(base()[0][5], pet(0, 5));
		assertEquals(base()[2][5], pet(2, 5));
	}

	@Test
	public void runsOfFourLeaveASpecialAndTwoSpecialsCrash() {
		openBoard();
		int[][] b = base();
		b[1][0] = 1;
		// b[3][0] was 4; with b[1][0] and the swap, the bottom row reads 1 1 1 1 5.
		b[3][0] = 1;
		b[2][1] = 1;
		lay(b);
		frames(2);
		int before = score();

		// 1 1 1 1 on the bottom row: three are cleared, the third from the left becomes a row/column special.
		assertEquals(before + 300, slide(2, 0, 2, 1));
		// The special is left on (2,0), the cell the swap brought its 1 into, with the pet kept.
		assertEquals(1, pet(2, 0));
		assertEquals(1, special(2, 0));

		// A colour special swapped with another special clears the whole board.
		settle();
		lay(base());
		tile(3, 3).getGridState().setSpecial(4);
		tile(4, 3).getGridState().setSpecial(3);
		frames(2);
		before = score();
		// 6400 is 64 tiles at 100 each, every cell of the 8x8 board.
		assertEquals(before + 6400, slide(3, 3, 4, 3));
	}

	@Test
	public void runsOfFiveAndCrossingRunsLeaveTheirSpecials() {
		openBoard();
		int[][][] boards = new int[3][][];
		boards[0] = base();
		for (int x = 0; x < 5; x++)
			boards[0][x][0] = 1;
		// An L: a column and a row of 3s meeting at their ends, (3,2).
		boards[1] = base();
		for (int i = 0; i < 3; i++)
			boards[1][3][2 + i] = boards[1][3 + i][2] = 3;
		// A T: the row of 3s crosses the column's end in its middle.
		boards[2] = base();
		for (int i = 0; i < 3; i++)
			boards[2][3][2 + i] = boards[2][2 + i][2] = 3;
		// Each row is x, y, pet, special: five in a row leaves colour (4) in its middle at (2,0),
		// the L a bomb (3) at its corner (3,2), the T a cross (2) at (3,2).
		int[][] expected = { { 2, 0, 1, 4 }, { 3, 2, 3, 3 }, { 3, 2, 3, 2 } };
		for (int i = 0; i < 3; i++) {
			lay(boards[i]);
			frames(1);
			int[] e = expected[i];
			assertEquals(e[2], pet(e[0], e[1]));
			assertEquals(e[3], special(e[0], e[1]));
			settle();
		}
	}

	@Test
	public void runsThatDoNotMeetLeaveNoSpecial() {
		openBoard();
		int[][] b = base();
		for (int i = 0; i < 3; i++)
			b[0][i] = b[3 + i][1] = 2;
		lay(b);
		frames(1);
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				assertEquals(0, special(x, y));
	}

	@Test
	public void clearingASpecialClearsItsLineCrossBlockOrColour() {
		openBoard();
		int[][] b = base();
		for (int x = 0; x < 3; x++)
			b[x][0] = 1;
		// Cleared tiles for a row/column (row 0 or column 1 with the run), cross (the diagonals
		// through it, 7 and 2 long), bomb (3x3) and colour (all thirteen 1s) special in the middle
		// of 1 1 1.
		int[][] cleared = { { 8, 10 }, { 10, 10 }, { 6, 6 }, { 13, 13 } };
		for (int round = 0; round < 3; round++) {
			for (int spec = 1; spec <= 4; spec++) {
				lay(b);
				tile(1, 0).getGridState().setSpecial(spec);
				int before = score();
				frames(1);
				// Score gained in that one frame, divided by 100, is the number of tiles cleared.
				int tiles = (score() - before) / 100;
				assertTrue("special " + spec + " cleared " + tiles,
						tiles == cleared[spec - 1][0] || tiles == cleared[spec - 1][1]);
				settle();
			}
		}
	}

	@Test
	public void spellsAreChosenUsedAndSpent() {
		openBoard();
		lay(base());
		frames(2);
		ScoreHandler sh = game.scoreHandler;
		// Stocks by index: 0 bomb, 1 frenzy, 2 colour, 3 line, matching the buttons at x 66, 152,
		// 238 and 324 on y 60.
		sh.spellsAvailable[0] = 1;
		sh.spellsAvailable[1] = 2;
		sh.spellsAvailable[2] = 1;
		sh.spellsAvailable[3] = 0;
		int before = score();

		// Chosen and chosen again is no choice: the tile is only marked.
		tap(66, 60);
		tap(66, 60);
		tap(cx(4), cy(4));
		assertEquals(before, score());
		assertEquals(1, sh.spellsAvailable[0]);

		// The bomb clears the 3x3 block around the tile; the stock is spent and saved.
		tap(66, 60);
		tap(cx(4), cy(4));
		// 900 is the 3x3 block around (4,4), nine tiles, all inside the board.
		assertEquals(before + 900, score());
		assertEquals(0, sh.spellsAvailable[0]);
		assertEquals(0, activity.getSharedPreferences("my-preferences", 0).getInt("spell0", -1));
		settle();

		// Line has no stock: it cannot be chosen, the tile is untouched.
		lay(base());
		tap(324, 60);
		tap(cx(2), cy(2));
		assertEquals(0, special(2, 2));

		// Colour turns every pet of the touched kind into a colour special.
		tap(238, 60);
		tap(cx(2), cy(2));
		frames(1);
		// base()[2][2] is (2 + 4) % 6 + 1, kind 1.
		int kind = base()[2][2];
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				assertEquals(pet(x, y) == kind ? 4 : 0, special(x, y));

		// Frenzy: a swap that makes no run stands.
		lay(base());
		frames(2);
		tap(152, 60);
		// Frenzy takes effect with a tile tap, here (0,7), before the slide.
		tap(cx(0), cy(7));
		slide(5, 5, 6, 5);
		frames(25);
		assertEquals(base()[6][5], pet(5, 5));
		assertEquals(1, sh.spellsAvailable[1]);

		// Used spells and spells out of stock show greyed for the rest of the round.
		recordDraws();
		frames(1);
		// All four buttons grey, frenzy included though one stock remains, at x 25, 111, 197 and
		// 283.
		assertTrue(drew(Assets.spellUnavailable, 25, 24));
		assertTrue(drew(Assets.spellUnavailable, 111, 24));
		assertTrue(drew(Assets.spellUnavailable, 197, 24));
		assertTrue(drew(Assets.spellUnavailable, 283, 24));
	}

	@Test
	public void roundRunsOutIntoTheShopWithCoinsAndTheNameDialog() {
		openBoard();
		// Two seconds of frames take two seconds off the clock.
		int start = game.scoreHandler.timeLeftS();
		frames(125);
		int time = game.scoreHandler.timeLeftS();
		// 125 frames of 16 ms make 2000 ms; one second of slack covers whole-second rounding.
		assertTrue(start <= ScoreHandler.roundTime && Math.abs(start - 2 - time) <= 1);

		// Clearing the whole board fills the progress bar twice: 20 more seconds.
		lay(base());
		tile(3, 3).getGridState().setSpecial(4);
		tile(4, 3).getGridState().setSpecial(2);
		frames(2);
		slide(3, 3, 4, 3);
		frames(1);
		assertTrue(game.scoreHandler.timeLeftS() >= time + 19);

		settle();
		int[][] board = new int[8][8];
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				board[x][y] = pet(x, y);
		int points = score();
		int coins = ScoreHandler.getCoinsOwned();
		AlertDialog dialog = endRound();

		assertEquals(4, game.scoreHandler.getGameState());
		// Coins rise by the round's points over 100, whole: 1250 points give 12 coins.
		assertEquals(coins + points / 100, ScoreHandler.getCoinsOwned());
		assertEquals(ScoreHandler.roundTime, game.scoreHandler.timeLeftS());
		assertTrue(shadowOf(dialog).getTitle().toString().contains("You score was: " + points + "!"));
		int same = 0;
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				same += board[x][y] == pet(x, y) ? 1 : 0;
		// Fewer than 40 of 64 cells keeping their pet shows the board changed after the round.
		assertTrue(same < 40);
	}

	@Test
	public void homeMarkAndBackReturnToTheMenu() {
		openBoard();
		// (16,16) is the home mark: state 0 is the menu, 2 a running round.
		tap(16, 16);
		assertEquals(0, game.scoreHandler.getGameState());
		tap(340, 800);
		tap(340, 200);
		assertEquals(2, game.scoreHandler.getGameState());
		back();
		assertEquals(0, game.scoreHandler.getGameState());
	}
}
