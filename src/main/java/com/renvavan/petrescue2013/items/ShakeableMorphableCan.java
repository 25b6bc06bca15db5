/*
 * Marked shakeable, so a shake calls doMorph. That adds two ClickableButtonReal items at fixed
 * coordinates to the current level, gives the larger one the level's water texture and hides the
 * can.
 */
package com.renvavan.petrescue2013.items;

import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.RealLevels.RealLevel4;
import com.renvavan.petrescue2013.itemproperties.Item2;

public class ShakeableMorphableCan extends Item2{
	
	public ShakeableMorphableCan(Maxish mainC, int x, int y, int w, int h) {
		super(mainC, x, y, w, h);
		isShakeable = true;
	}
	
	@Override
	public void onShake(float magnitude) {
		doMorph();
	}
	
	/**
	 * This records that doMorph has run.
	 */
	boolean morphed = false;
	
	// add two buttons, give the second the water texture and hide the can
	@Override
	public void doMorph() {
		morphed = true;
		ClickableButtonReal simpleButton = new ClickableButtonReal(parent, 468,509,41,56);
    	parent.currentLevel.addItem(simpleButton);	
		
    	ClickableButtonReal newItem = new ClickableButtonReal(parent, 511,300,179,150);
    	parent.currentLevel.addItem(newItem);
		// The cast needs the current level to be a RealLevel4, otherwise it throws
		// ClassCastException.
		newItem.addTexture(((RealLevel4) parent.currentLevel).texWater1, true);
    	
    	setVisible(false);
	}
}
