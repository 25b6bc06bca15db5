/*
 * A floating score label that rises one unit per draw and reports expiry after 40 draws, while add
 * merges further points into it at the average position.
 */
package com.renvavan.petrescue2013;

public class PointDrawer {
	private int points;
	float x,y;
	int frame;
	int num;
	public PointDrawer(int p, float x, float y){
		setPoints(p);
		this.x = x;
		this.y = y;
		frame = 0;
		// A zero start counts no position, so the first add takes x2 and y2 outright.
		if(p == 0){
			num = 0;
		}else{
			num = 1;
		}
	}
	public boolean draw(NewCamera sp, FontHandler fh) {
		fh.draw(sp, x, y, getPoints()+"", 0);
		frame++;
		y+=1f;
		return frame < 40;
	}
	public void add(int p, float x2, float y2) {
		// running average of the positions added so far
		x = (x*num + x2)/(num + 1);
		y = (y*num + y2)/(num + 1);
		setPoints(getPoints() + p);
		num++;
	}
	public int getPoints() {
		return points;
	}
	public void setPoints(int points) {
		this.points = points;
	}
}
