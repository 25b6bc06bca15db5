/*
 * A rectangular touch area that forwards hits to its ClickParent and can optionally draw a texture
 * over itself. Drawing needs both startDraw and addTexture to have been called; touch works
 * regardless of drawing.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Clicker {
	int x,y,w,h;
	ClickParent parent;
	int id;
	boolean drawOn;
	private TextureRegion myTex;


		public Clicker(ClickParent parent, int id, int x, int y, int w, int h){
			myTex=null;
			drawOn=false;
			this.parent=parent;
			this.id=id;
			this.x=x;
			this.y =y;
			this.w=w;
			this.h=h;
		}
		
		public void addTexture(TextureRegion t){
			myTex=t;
		}
		public void draw(NewCamera cam){
			if(drawOn==false) return;
			if(myTex==null) return;
			cam.drawScaled(myTex,x,y,w,h);
		}
		/**
		 * Bounds are strict, so with x 10 and w 20 a touch at 10 or 30 misses and one at 11 hits;
		 * coordinates must be in the same space as x and y.
		 */
		public boolean touch(float screenX, float screenY){
			if(x<screenX && x+w>screenX &&
					y<screenY &&
					y+h>screenY){
				parent.sendClick(this,id);
				return true;
			}
			return false;
		}

		public void startDraw(){
			drawOn=true;
		}
		public void stopDraw(){
			drawOn=false;
		}
	}
