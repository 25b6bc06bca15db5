/*
 * Hooks the game calls for high scores, level times, ad size, sharing and rating.
 */
package com.renvavan.petrescue2013;

public interface Communicator {
	void uploadHS(String name , int score);
	void getHs();
	int updateAdSize();
	void uploadLevel(int level, int time);
	void newPlayer();
	void shareFacebook();
	void likeFacebook();
	void rateGame();
}
