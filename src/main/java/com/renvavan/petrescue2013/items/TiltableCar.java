/*
 * Sets isTiltable and limits x to 0..wVirt-w, so the car's right edge stays within the virtual
 * width.
 */
package com.renvavan.petrescue2013.items;

import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.itemproperties.Item2;

public class TiltableCar extends Item2 {
	
	public TiltableCar(Maxish mainC, int x2, int y2, int w2, int h2) {
		super(mainC, x2, y2, w2, h2);
		isTiltable = true;
		minX = 0;
		maxX = mainC.wVirt-w;
	}
}
