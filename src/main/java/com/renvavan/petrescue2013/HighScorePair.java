/*
 * Holds one leaderboard row, a player name with its score, as read by the high score page.
 */
package com.renvavan.petrescue2013;

public class HighScorePair {
	String playername;
	int score;
	public HighScorePair(String playername, int score) {
		this.playername = playername;
		this.score = score;
	}
}
