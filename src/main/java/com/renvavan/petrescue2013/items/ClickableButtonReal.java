/*
 * Adds nothing to Item2: the box it is given is passed straight up, and touches follow
 * Item2.onTouch.
 */
package com.renvavan.petrescue2013.items;

import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.itemproperties.Item2;

/**
 * A plain button on a level: it takes touches like any item.
 */
public class ClickableButtonReal extends Item2 {
	public ClickableButtonReal(Maxish mainC, int x2, int y2, int w2, int h2) {
		super(mainC, x2, y2, w2, h2);
	}
}
