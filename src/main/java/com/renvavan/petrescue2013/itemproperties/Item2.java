/*
 * Gives every level item its box, texture, visibility and touch handling. onTouch first checks the
 * box, then either leaves for the menu or hands the combo number and the item itself to
 * parent.currentLevel. Subclasses fill the empty drag, touch-up, shake and morph hooks, while
 * onTilt already moves and clamps the item.
 */
package com.renvavan.petrescue2013.itemproperties;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.NewCamera;

import java.util.ArrayList;

/**
 * Base of every thing on a level. Bounds are in virtual units (680x1024, y up from the bottom).
 * A touch inside sends the item's combo number to the level; items without one send nothing.
 */
public class Item2 {
	public Maxish parent;
	public int x, y, w, h;
	/**
	 * Clamp range for onTilt; both default to 0, so a tiltable item left with them unset is pinned
	 * at x 0.
	 */
	public int minX, maxX;
	public TextureRegion myTex = null;
	public boolean isHomeButton = false;
	public boolean isBreakable = false;
	public boolean isShakeable = false;
	public boolean isTiltable = false;
	/**
	 * Hidden items draw nothing, report touchable false and never count as covering an earlier
	 * item.
	 */
	boolean visible = true;
	boolean disposeTex = false;
	int comboNumber = -1;

	public Item2(Maxish parent, int x, int y, int w, int h) {
		this.parent = parent;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public boolean touchable() {
		return visible;
	}

	public boolean dragable() {
		return this instanceof Dragable;
	}

	public boolean tiltable() {
		return isTiltable;
	}

	public boolean shakeable() {
		return isShakeable;
	}

	public void setComboNumber(int comboNumber) {
		this.comboNumber = comboNumber;
	}

	/**
	 * Edges are exclusive, as in Clicker.
	 */
	public boolean isAtPoint(float px, float py) {
		// Example: an item at x 100 with w 50 holds px 100.5 to 149.9, but not 100 or 150.
		return px > x && px < x + w && py > y && py < y + h;
	}

	/**
	 * True when a visible item later in the level's list, drawn over this one, holds the point.
	 */
	public boolean isObscuredAtPoint(float px, float py) {
		ArrayList<Item2> items = parent.currentLevel.items;
		// Starts just after this item; if it is not in the list, indexOf gives -1 and every item
		// is checked.
		for (int i = items.indexOf(this) + 1; i < items.size(); i++) {
			if (items.get(i).visible && items.get(i).isAtPoint(px, py))
				return true;
		}
		return false;
	}

	public void onTouch(float tx, float ty) {
		if (!isAtPoint(tx, ty))
			return;
		// The home button leaves the level for the menu, as the back key does.
		if (isHomeButton) {
			parent.setPageMenu();
			return;
		}
		if (comboNumber >= 0)
			parent.currentLevel.sendComboNumber(comboNumber);
		parent.currentLevel.sendTouchedItem(this);
	}

	public void onTouchUp() {
	}

	public void onDrag(float dx, float dy) {
		// The cast truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2; fractions are
		// dropped on each call, not carried.
		onDrag((int) dx, (int) dy);
	}

	public void onDrag(int dx, int dy) {
	}

	/**
	 * A tiltable item slides sideways against the x reading, kept within minX..maxX.
	 */
	public void onTilt(float tiltX, float tiltY) {
		// Example: x 100, tiltX 3.5 and range 0..200 give (int) 96.5, so 96; a positive reading
		// moves the item left.
		x = Math.max(minX, Math.min(maxX, (int) (x - tiltX)));
	}

	public void onShake(float magnitude) {
	}

	public void doMorph() {
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void draw(NewCamera cam) {
		if (visible && myTex != null)
			cam.drawScaled(myTex, x, y, w, h);
	}

	/**
	 * With disposeWithItem set, dispose() also frees the texture behind the region.
	 */
	public void addTexture(TextureRegion tex, boolean disposeWithItem) {
		myTex = tex;
		disposeTex = disposeWithItem;
	}

	public void dispose() {
		if (disposeTex && myTex != null)
			myTex.getTexture().dispose();
	}
}
