/*
 * Shows one image from Assets.slagord that grows and drifts: start resets the position and picks
 * the image, then each draw raises scale by 0.01 for the first 40 frames (to 1.4), adds 1.4 to y
 * and stops after the 71st draw.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.math.MathUtils;

public class SlagOrdDrawer {
	int num;
	int frame;
	boolean shouldDraw;
	float scale, scale2,h,w;
	float x,y,startX=340,startY=470;

	public void start(int num, float sY){
		startY = sY;
		start(num);
	}
	public void startRand(float sY){
		startY = sY;
		start(MathUtils.random(Assets.slagord.length-1));
	}
	public void start(int num){
		this.num = num;
		frame=0;
		shouldDraw= true;
		scale=1;
		x = startX;
		y = startY;
		
		calcScale2(num);
	}
	
	/**
	 * scale2 sizes the image to 100 units high; a 50-pixel-high region gets scale2 2, so its width
	 * doubles too.
	 */
	private void calcScale2(int num) {
		scale2 = 100f/Assets.slagord[num].getRegionHeight();
		h=Assets.slagord[num].getRegionHeight()*scale2;
		w=Assets.slagord[num].getRegionWidth()*scale2;
	}
	public void draw(NewCamera cam){
		if(shouldDraw){
			if(frame++<40){
				scale+= 0.01f ;
			}
			if(frame>70){
				shouldDraw=false;
			}
			y+= 1.4f;
			// Subtracting half the width keeps the image centred on x while it grows.
			cam.drawScaled(Assets.slagord[num], x-w*scale/2, y ,w*scale, h*scale);
		}
	}
}
