/*
 * A touch inside the door clears the level if the level reports it open. Otherwise, if not locked,
 * it opens it through setOpen. So on an unlocked door the first tap opens and the second finishes
 * the level.
 */
package com.renvavan.petrescue2013.items;

import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.itemproperties.Item2;

public class door extends Item2 {
	public boolean open = false, locked = false;
	
	public door(Maxish mainC, int x2, int y2, int w2, int h2) {
		super(mainC, x2, y2, w2, h2);
	}
	
	@Override
	public void onTouch(float tx, float ty) {
		super.onTouch(tx, ty);
		// open is re-read from the level on every touch, so the level's state, not this field,
		// decides.
		open = parent.currentLevel.isOpen();
		
		// The comparisons are strict, so a touch exactly on an edge is ignored.
		if(tx > x && tx < x+w && ty > y && ty < y+h) {
			if(open)
			{
				parent.currentLevel.setLevelCleared(true);
			}
			else if(!locked)
			{
				open = true;
				parent.currentLevel.setOpen(true);
			}
		}
	}
}
