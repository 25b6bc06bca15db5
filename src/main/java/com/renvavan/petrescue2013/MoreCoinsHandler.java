/*
 * Draws the coin page over a background that is loaded on first draw and freed by destroyTex. Taps
 * on its like and share buttons, and on its rate button unless ScoreHandler.nonGooglePlay is set,
 * become communicator calls and score-handler updates. sendClick receives the clicker together
 * with the number given to it here: 1 like, 2 rate, 3 share.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MoreCoinsHandler implements ClickParent {
	// Main parent
	Maxish parent;
	// Base texture
	TextureRegion tex;
	//
	// Facebook clicker
	Clicker like;
	// Facebook clicker
	Clicker share;
	// Rating clicker
	Clicker rate;
	//Facebook lik on or off
	boolean facebookOn = true; 

	public MoreCoinsHandler (Maxish parent) {
		this.parent=parent;
		like = new Clicker(this,1,394,466,210,75);
		like.addTexture(Assets.likeFade);
		if (!ScoreHandler.nonGooglePlay) {
			rate = new Clicker(this,2,394,662,210,75);
			rate.addTexture(Assets.likeFade);
		} else rate = null;
		share = new Clicker(this,3,351,269,253,75);
		share.addTexture(Assets.shareFade);
	}
	
	void addStandardTex() {
		if (ScoreHandler.nonGooglePlay) {
			Texture texBase = new Texture(Gdx
								  .files
								  .internal("candycrush/getmorecoinsnogplay.png"));
				texBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				// The region covers the full 680x1024 virtual page, which draw stretches over
				// wVirt by hVirt.
				tex = new TextureRegion(texBase, 680, 1024);
		} else {
			Texture texBase = new Texture(Gdx
								 .files
								 .internal("candycrush/getmorecoins.png"));
				texBase.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				tex = new TextureRegion(texBase, 680, 1024);
		}
	}

	public void draw(NewCamera sp) {
		// Grab images from panel
		if (tex==null) addStandardTex();
		//Draw
		sp.drawNonScaled(tex,0,0,parent.wVirt,parent.hVirt);
		//
		// Update clickers
		like.drawOn = parent.scoreHandler.hasLiked;
		if (rate!=null) {
			rate.drawOn = parent.scoreHandler.hasRated;
			rate.draw(sp);
		}
		like.draw(sp);
		share.draw(sp);
	}
	
	public void destroyTex() {
		// Frees the background; the next draw loads it again.
		if (tex!=null) tex.getTexture().dispose();
		tex = null;
	}

	public void onTouch(float x, float y) {
		like.touch(x, y);
		share.touch(x, y);
		if (rate!=null) rate.touch(x, y);
	}

	@Override
	public void sendClick(Clicker caller, int num) {
		// Clicks are ignored while the calling clicker's drawOn is set. Any number other than 1 or
		// 2 is treated as share.
		if (!caller.drawOn) {
			if (num==1) like();
			else if (num==2) rate();
			else share();
		}
	}
	
	//Share on facebook
	private void share() {
		parent.myCommunicator.shareFacebook();
		parent.scoreHandler.share();
	}

	//Rate
	private void rate() {
		parent.myCommunicator.rateGame();
		parent.scoreHandler.rate();
	}

	//Like on facebook
	private void like() {
		parent.myCommunicator.likeFacebook();
		parent.scoreHandler.like();
	}
}
