/*
 * Plays a door-opening countdown: after startOpening, each draw lowers percent from 100 by
 * decrease, and at 0 tells the level its opening is done. With decrease 1 that takes 100 draws.
 */
package com.renvavan.petrescue2013;

import com.renvavan.petrescue2013.Levels.LevelTemplate;

public class DoorDrawer {
	LevelTemplate lvl;
	NewCamera camera;
	float decrease;
	boolean opening;
	float percent;
	
	DoorDrawer(NewCamera camera, LevelTemplate lvl){
		this.camera=camera;
		decrease=1;
		this.lvl=lvl;
		reset();
	}
	public void setLevel(LevelTemplate lvl){
		this.lvl=lvl;
		reset();
	}
	public void reset(){
		percent=100;
		opening=false;
	}
	public void draw(){
		if(opening && percent>0){
			percent-=decrease;
		}
		// Once percent reaches 0, setOpeningDone is called again on every later draw until reset.
		if(percent<=0){
			percent=0;
			lvl.setOpeningDone();
		}
		if(percent<100){
			// The door is drawn only once it has started opening.
			camera.drawNonScaled(Assets.texDoor, 242, 504, 194, 304);
		}
}
	public void startOpening() {
		opening=true;
	}
}
