/*
 * Level 30 on LevelTemplate holding a 36-cell board, set one cell at a time through setBrick with
 * indexes 0 to 35, and a count of lost games.
 */
package com.renvavan.petrescue2013.RealLevels;

import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.Levels.LevelTemplate;

/**
 * The othello level: OthelloHandler writes its 6x6 board here and reports lost games.
 */
public class RealLevel30 extends LevelTemplate {
	public int[] bricks = new int[36];
	public int lostGames = 0;

	public RealLevel30(Maxish parent) {
		super(parent, 30, "");
	}

	public void setBrick(int index, int value) {
		bricks[index] = value;
	}

	public void lost() {
		lostGames++;
	}
}
