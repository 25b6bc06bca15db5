/*
 * Holds one board cell as two ints, pet kind and special, read and written separately or together
 * through setStateAndSpecial.
 */
package com.renvavan.petrescue2013;

/**
 * One board cell: the pet kind (0 empty, 1..ScoreHandler.numPets) and its special
 * (0 none, 1 row or column, 2 cross, 3 bomb, 4 colour).
 */
public class State {
	private int state;
	private int special;

	/**
	 * special is not set here, so a new cell starts with special 0, no special.
	 */
	public State(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getSpecial() {
		return special;
	}

	public void setSpecial(int special) {
		this.special = special;
	}

	public void setStateAndSpecial(int state, int special) {
		this.state = state;
		this.special = special;
	}
}
