/*
 * Shows the start menu as one full-screen image and routes touches. Touches with y above 600 go to
 * pre-game, the rest split at x 340 into ranking (left) and coins (right). destroyTex frees the
 * texture, and the next draw reloads it.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class StartScreentHandler {
	
	Maxish parent;
	TextureRegion tex;
	boolean facebookOn = true;
	int levelSelectNumber;
	int lastLevelSelectNumber;

	public StartScreentHandler(Maxish parent, int stage) {
		this.parent = parent;
		addStandardTex();
		facebookOn = parent.facebookOn;
	}

	void addStandardTex() {
		Texture texBase = new Texture(Gdx.files.internal("candycrush/Menu1.png"));
		texBase.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Takes a 680x1024 region from the texture's top-left corner, matching the 680-unit
        // virtual width used elsewhere.
        tex = new TextureRegion(texBase,680,1024);
	}
	
	public void draw(NewCamera cam){
		if(tex==null)
			addStandardTex();
		cam.drawNonScaled(tex, 0, 0, parent.wVirt, parent.hVirt);
	}
	
	public void destroyTex(){
		if(tex!=null)
			tex.getTexture().dispose();
		tex=null;
	}
	
	public void onTouch(float touchX, float touchY){
		if(touchY>600){
			parent.setPagePreGame();
		}else if(touchX<340){
			parent.setPageRanking();
		}else{
			parent.setPageCoins();
		}
		
	}

}
