/*
 * Keeps the tic-tac-toe level's state as level 10 on LevelTemplate: a nine-cell array set one cell
 * at a time through setBrick, and a running count of lost games.
 */
package com.renvavan.petrescue2013.RealLevels;

import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.Levels.LevelTemplate;

/**
 * The tic-tac-toe level: TicTacToeHandler writes its nine cells here and reports lost games.
 */
public class RealLevel10 extends LevelTemplate {
	public int[] bricks = new int[9];
	public int lostGames = 0;

	public RealLevel10(Maxish parent) {
		super(parent, 10, "");
	}

	public void setBrick(int index, int value) {
		bricks[index] = value;
	}

	public void lost() {
		lostGames++;
	}
}
