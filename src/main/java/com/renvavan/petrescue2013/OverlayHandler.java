/*
 * Holds a screen rectangle and a list of Clickers, each added with its own texture and an id
 * counting up from 0 in the order added.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class OverlayHandler implements ClickParent{
	ArrayList<Clicker> clickables = new ArrayList<Clicker>();
	int x, y, w, h;
	int nextId;
	public OverlayHandler(int x, int y, int w, int h){
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		nextId = 0;
	}
	public void addOverlayUnit(TextureRegion tex, int x, int y, int w, int h){
		Clicker click = new Clicker(this, nextId++, x, y, w, h);
		click.addTexture(tex);
		clickables.add(click);
	}
	@Override
	public void sendClick(Clicker clicker, int id) {
		
	}
}
