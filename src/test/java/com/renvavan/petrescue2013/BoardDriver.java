/*
 * Builds on GameDriver to play the match board: openBoard reaches a settled round, lay places
 * known pets, slide plays one swap, and pet, special and score read results back, each finding the
 * tile again by its drawn position. endRound, answer and await carry a round through its name
 * dialog and background requests, and recordDraws logs every region drawn so drew can check it.
 */
package com.renvavan.petrescue2013;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.renvavan.petrescue2013.itemproperties.Item2;
import com.renvavan.petrescue2013.items.GridTile;
import com.teltedor.petrescue2013.GameDriver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Opens the board as a player does (menu Play, then the shop's Play zone) and lays known pets on
 * it. Cells are (x, y) with y 0 the bottom row.
 */
public abstract class BoardDriver extends GameDriver {
	/** A board with no run of three: rows step by one pet kind, columns by two. */
	public static int[][] base() {
		int[][] b = new int[8][8];
		// Neighbours along x differ by 1 and along y by 2, modulo 6, so no two touching cells
		// match; b[0][0] is 1, b[1][0] is 2, b[0][1] is 3.
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				b[x][y] = (x + 2 * y) % 6 + 1;
		return b;
	}

	public void openBoard() {
		// Fixed seed, so the pets that refill the board are the same in every run.
		MathUtils.random.setSeed(7);
		start();
		tap(340, 800);
		tap(340, 200);
		settle();
	}

	/** Plays frames until the falling pets are in place and nothing matches. */
	public void settle() {
		// Needs 15 ready frames in a row; after 2000 frames it gives up without failing.
		for (int quiet = 0, n = 0; quiet < 15 && n < 2000; n++) {
			frames(1);
			quiet = game.currentLevel.gridHandler.isReady() ? quiet + 1 : 0;
		}
	}

	public GridTile tile(int x, int y) {
		// Cell (x, y) is drawn at (85x, 180 + 85y), so (2, 1) is the tile at (170, 265).
		for (Item2 i : game.currentLevel.items)
			if (i instanceof GridTile && i.x == 85 * x && i.y == 180 + 85 * y)
				return (GridTile) i;
		throw new AssertionError("no tile " + x + "," + y);
	}

	public int pet(int x, int y) {
		return tile(x, y).getGridStateState();
	}

	public int special(int x, int y) {
		return tile(x, y).getGridState().getSpecial();
	}

	public void lay(int[][] b) {
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				tile(x, y).getGridState().setStateAndSpecial(b[x][y], 0);
	}

	public int score() {
		return game.scoreHandler.lastScore;
	}

	public float cx(int x) {
		// Middle of an 85-wide cell: cx(2) is 212 and cy(1) is 307.
		return 85 * x + 42;
	}

	public float cy(int y) {
		return 180 + 85 * y + 42;
	}

	/** Press on one cell, slide onto another, lift; returns the score the slide's own frame reached. */
	public int slide(int x1, int y1, int x2, int y2) {
		press(cx(x1), cy(y1));
		frames(1);
		move(cx(x2), cy(y2));
		frames(1);
		// Read before the release, so the result shows what the move frame alone scored.
		int reached = score();
		release(cx(x2), cy(y2));
		frames(1);
		return reached;
	}

	/** Plays the round out with one-second frames; returns the name dialog it opens. */
	public AlertDialog endRound() {
		frameMs = 1000;
		// Frames of one second each; the 400-frame cap bounds a round that never leaves state 2.
		for (int n = 0; n < 400 && game.currentLevel.scoreHandler.getGameState() == 2; n++)
			frames(1);
		frameMs = 16;
		// The name dialog is posted to the main thread, so it can be fetched only after idle.
		idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Types a name into the dialog and confirms it (or cancels with null). */
	public void answer(AlertDialog dialog, String name) {
		if (name != null)
			((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(name != null ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		frames(2);
	}

	/** Plays frames until the condition holds, giving background tasks up to ten seconds. */
	public void await(BooleanSupplier condition) {
		// At most 400 sleeps of 25 ms, ten seconds in all, each followed by posted work and one
		// frame.
		for (int n = 0; n < 400 && !condition.getAsBoolean(); n++) {
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle();
			frames(1);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Regions the game draws from now on, each with its place in pixels. */
	public final List<Object[]> drawn = new ArrayList<Object[]>();

	public void recordDraws() {
		SpriteBatch recorder = new SpriteBatch() {
			@Override
			public void draw(TextureRegion region, float x, float y, float width, float height) {
				drawn.add(new Object[] { region, x, y });
				super.draw(region, x, y, width, height);
			}
		};
		game.spriteBatch = recorder;
		game.batch.sp = recorder;
	}

	public boolean drew(TextureRegion region, float x, float y) {
		for (Object[] d : drawn)
			if (d[0] == region && Math.abs((Float) d[1] - game.batch.getX(x)) < 1
					&& Math.abs((Float) d[2] - game.batch.getY(y)) < 1)
				return true;
		return false;
	}
}
