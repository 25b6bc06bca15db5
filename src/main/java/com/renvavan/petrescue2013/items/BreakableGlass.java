/*
 * Adds nothing to Item2 except that isBreakable is true from construction.
 */
package com.renvavan.petrescue2013.items;

import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.itemproperties.Item2;

public class BreakableGlass extends Item2 {
	public BreakableGlass(Maxish parent, int x2, int y2, int w2, int h2) {
		super(parent, x2, y2, w2, h2);
		isBreakable = true;
	}
}
