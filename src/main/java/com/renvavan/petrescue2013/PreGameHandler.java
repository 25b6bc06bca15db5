/*
 * Shows the spell shop before a level: a background, four buy buttons, and the counts of owned
 * spells and coins. Clicking a button asks the score handler to buy the spell whose index is the
 * button's id, and opens the coin page when that fails. The background texture is loaded on first
 * draw and disposed by destroyTex, after which the next draw loads it again.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class PreGameHandler implements ClickParent{
	TextureRegion tex;
	boolean facebookOn = true;
	ArrayList<Clicker> clicks = new ArrayList<Clicker>();
	Maxish parent;
	
	public PreGameHandler(Maxish parent) {
		this.parent = parent;
		// Button ids 1, 2, 3 and 0 run in 106 high steps from y 397 to y 715, and each id is the
		// spell index passed to buySpell.
		Clicker clickFirst = new Clicker(this, 1, 480, 397, 150, 106);
		clickFirst.addTexture(Assets.likeFade);
		clickFirst.drawOn = false;
		clicks.add(clickFirst);
		Clicker clickSecond = new Clicker(this, 2, 480, 503, 150, 106);
		clickSecond.addTexture(Assets.likeFade);
		clickSecond.drawOn = false;
		clicks.add(clickSecond);
		Clicker clickThird = new Clicker(this, 3, 480, 609, 150, 106);
		clickThird.addTexture(Assets.likeFade);
		clickThird.drawOn = false;
		clicks.add(clickThird);
		Clicker clickFourth = new Clicker(this, 0, 480, 715, 150, 106);
		clickFourth.addTexture(Assets.likeFade);
		clickFourth.drawOn = false;
		clicks.add(clickFourth);
	}
	void addStandardTex(){
		Texture texBase = new Texture(Gdx.files.internal("candycrush/spellstobuy.png"));
		texBase.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Takes the 680 by 1024 region from the texture's top-left corner.
		tex = new TextureRegion(texBase, 680, 1024);
	}
	public void draw(NewCamera sp) {
		if(tex == null){
			addStandardTex();
		}
		sp.drawNonScaled(tex,0,0, parent.wVirt,parent.hVirt);
		for(Clicker e : clicks){
			e.draw(sp);
		}
		parent.currentLevel.gridHandler.fontHandler.draw(sp, 355, 785, parent.scoreHandler.spellsAvailable[0] + "", 1);
		parent.currentLevel.gridHandler.fontHandler.draw(sp, 355, 679, parent.scoreHandler.spellsAvailable[3] + "", 1);
		parent.currentLevel.gridHandler.fontHandler.draw(sp, 355, 573, parent.scoreHandler.spellsAvailable[2] + "", 1);
		parent.currentLevel.gridHandler.fontHandler.draw(sp, 355, 467, parent.scoreHandler.spellsAvailable[1] + "", 1);
		// Counts decimal digits, which is 0 when there are no coins, and shifts the text left 8
		// units per digit; 250 coins gives 3 digits and an x of 506.
		int digits = 0; for(int coins = ScoreHandler.getCoinsOwned(); coins != 0; coins/=10){
			digits++;
		}
		parent.currentLevel.gridHandler.fontHandler.draw(sp, 530-digits*8, 867, ScoreHandler.getCoinsOwned()+"",1);
	}
	public void destroyTex(){
		if(tex != null)
			tex.getTexture().dispose();
		tex = null;
	}
	public void onTouch(float x, float y) {
		// Buttons see the touch first, and a touch with y under 320 then also leaves for the game
		// page.
		for(Clicker e : clicks){
			e.touch(x, y);
		}
		if(y<320){
			parent.setPageGame();
		}
	}
	@Override
	public void sendClick(Clicker clicker, int id) {
		if(!parent.scoreHandler.buySpell(id))
			parent.setPageCoins();
	}
	private void share() {
		parent.myCommunicator.shareFacebook();
		parent.scoreHandler.share();
	}
	private void rate() {
		parent.myCommunicator.rateGame();
		parent.scoreHandler.rate();
	}
	private void like() {
		parent.myCommunicator.likeFacebook();
		parent.scoreHandler.like();
	}
}
