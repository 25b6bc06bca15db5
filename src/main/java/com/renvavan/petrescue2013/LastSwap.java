/*
 * Tracks the most recent two-cell swap and the frame it began, so the caller can tell whether the
 * swap produced a match. start arms it, check records whether a reported cell was one of the two
 * swapped cells, and shouldBack returns true once, for an unmatched swap, at least 20 frames after
 * start and only after check has run. canMove stays false until shouldBack has settled the swap.
 */
package com.renvavan.petrescue2013;

public class LastSwap{
	int frameStarted = 0;
	boolean hasChecked = false;
	boolean isNew = false;
	boolean isMatched = false;
	
	public int x1 = 0;
	public int x2 = 0;
	public int y1 = 0;
	public int y2 = 0;
	
	public void start(int frame, int x1, int y1, int x2, int y2){
		this.x1 = x1;
		this.x2 = x2;
		this.y1 = y1;
		this.y2 = y2;
		this.frameStarted = frame;
		
		hasChecked = false;
		isNew = true;
		isMatched = false;
	}
	
	public boolean shouldBack(int frame){
		boolean ret = false;
		//A new swap that has been checked and is at least 20 frames old
		if(isNew && hasChecked){
			// For example, a swap started at frame 100 is settled from frame 120 on. Both branches
			// reset the flags, so one swap is reported at most once.
			if(frameStarted <= frame-20){
				if(!isMatched){
					hasChecked = false;
					isNew = false;
					isMatched = false;
					ret = true;
				}else{
					hasChecked = false;
					isNew = false;
					isMatched = false;
				}
			}
		}
		return ret;
	}
	
	public void check(int x, int y){
		hasChecked = true;
		// An x of -1 only marks the swap as checked, without counting as a match.
		if(x != -1){
			if((x==this.x1 && y==this.y1) || (x==this.x2 && y==this.y2)){
				isMatched = true;
			}
		}
	}

	public boolean canMove() {
		return !isNew;
	}
}
