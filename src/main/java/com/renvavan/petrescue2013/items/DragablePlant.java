/*
 * Lets the player slide the item sideways. A touch inside its bounds arms dragging, each onDrag
 * adds the x delta while x stays clamped to [minX, maxX], and touch-up disarms it.
 */
package com.renvavan.petrescue2013.items;

import com.renvavan.petrescue2013.Maxish;
import com.renvavan.petrescue2013.NewCamera;
import com.renvavan.petrescue2013.itemproperties.Dragable;
import com.renvavan.petrescue2013.itemproperties.Item2;

public class DragablePlant extends Item2 implements Dragable{
	boolean touching = false;
	public DragablePlant(Maxish mainC, int x, int y, int w, int h) {
		super(mainC,x,y,w,h);
		minX = 0;
		// This keeps the right edge inside the virtual width. For example, wVirt 800 and w 100 cap
		// x at 700.
		maxX = mainC.wVirt-w;
	}
	
	@Override
	public void draw(NewCamera spriteBatch) {
		super.draw(spriteBatch);
	}

	@Override
	public void onTouch(float xPos, float yPos) {
		super.onTouch(xPos, yPos);
		if(isAtPoint(xPos, yPos))
			touching = true;
	}

	@Override
	public void onDrag(int xPos, int yPos) {
		if(touching) {
			// Only the horizontal delta is used; yPos is ignored.
			x+=xPos;
			
			if(x>maxX)
				x = maxX;
			else if(x<minX)
				x = minX;
		}
	}

	@Override
	public void onTouchUp() {
		touching = false;
	}
}
