/*
 * Lets an item follow a finger: whole-unit drag steps, then the release.
 */
package com.renvavan.petrescue2013.itemproperties;

/**
 * An item that follows the finger: LevelTemplate hands it drags and the touch-up.
 */
public interface Dragable {
	void onDrag(int dx, int dy);
	void onTouchUp();
}
