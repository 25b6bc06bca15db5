/*
 * Value holder for a run's start x and y, its size, a state value and whether it runs vertically.
 */
package com.renvavan.petrescue2013;

public class FoundRow {
	public int x;
	public int y;
	public int size;
	public boolean vertical;
	public int state;

	public FoundRow(int x, int y, int size, int state, boolean vertical){
		this.x=x;
		this.y=y;
		this.size=size;
		this.state=state;
		this.vertical=vertical;

	}
}
