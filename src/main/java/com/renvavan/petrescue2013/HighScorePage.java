/*
 * Shows one of three leaderboards over a fixed background. The three clickers send messages 1, 2
 * and 3 to sendClick, which moves the highlight to the pressed clicker and selects the day, week
 * or month list. draw refreshes the scores from ScoreHandler, then lists each name and score in
 * two columns.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class HighScorePage implements ClickParent{

	int levelSelectNumber;
	int lastLevelSelectNumber;
	TextureRegion tex;
	TextureRegion tex2;
	boolean facebookOn = true;
	
	ArrayList<Clicker> clickables = new ArrayList<Clicker>();
	
	int selectedHS = 1;
	Clicker lastClicker = null;

	Maxish parent;
	
	private ScoreHandler scoreHandler;
	private FontHandler fontHandler;

	public HighScorePage(Maxish parent){
		this.parent = parent;
		addStandardTex();
		scoreHandler = parent.currentLevel.scoreHandler;
		fontHandler = parent.currentLevel.gridHandler.fontHandler;
		
		// Clicker 1 starts highlighted to match the initial selectedHS of 1, and lastClicker is
		// set so the first switch can un-highlight it.
		Clicker clicker1 = new Clicker(this,1,40,118,192,100);
		clicker1.addTexture(Assets.rankingYellowButton);
		clickables.add(clicker1);
		clicker1.startDraw();
		lastClicker = clicker1;
		
		Clicker clicker2 = new Clicker(this,2,247,118,192,100);
		clicker2.addTexture(Assets.rankingYellowButton);
		clickables.add(clicker2);
		
		Clicker clicker3 = new Clicker(this,3,454,118,192,100);
		clicker3.addTexture(Assets.rankingYellowButton);
		clickables.add(clicker3);
		
	}
	
	void addStandardTex()
	{
		tex = Assets.rankingBg;
	}
	
	public void draw(NewCamera sp){
		scoreHandler.hsUpdate();
		// The background is reloaded whenever it has been released, so draw works again after tex
		// was set to null.
		if(tex==null){
			addStandardTex();
		}

		
		sp.drawNonScaled(tex, 0, 0, parent.wVirt, parent.hVirt);
		
		for(Clicker e: clickables){
			e.draw(sp);
		}
		
		ArrayList<HighScorePair> cur;
		if(selectedHS==1){
			cur = scoreHandler.day;
		}else if(selectedHS==2){
			cur = scoreHandler.week;
		}else{
			cur = scoreHandler.month;
		}
		
		
		for (int i = 0; i<cur.size(); i++){
			HighScorePair e = cur.get(i);
			// Rows start at y 675 and move down 43 units per entry. Names sit at x 150 and scores
			// at x 450.
			fontHandler.draw(sp, 150, 675 - i*43, e.playername, 1);
			fontHandler.draw(sp, 450, 675 - i*43, e.score+"",1);
		}
		
	}
	

	public void onTouch(float touchX, float touchY){
		
		for(Clicker e: clickables){
			e.touch(touchX, touchY);
		}
		
	}
	
	public void destroyTex(){
	}
	
	private void startLastLevel(){
		System.out.println("Continue");
		parent.startScreen = false;
		parent.levelSelect = false;
		parent.nextLevel(parent.currentMaxLevel);
		tex.getTexture().dispose();
		tex = null;
	}
	
	private void goToMoreGames(){
		parent.startScreen = false;
		parent.levelSelect = false;
		parent.moreGames = true;
		parent.goToMoreGames();
		tex.getTexture().dispose();
		tex = null;
	}

	@Override
	public void sendClick(Clicker clicker, int message) {
		if(lastClicker!=null)
		lastClicker.stopDraw();
		lastClicker = clicker;
		clicker.startDraw();
		selectedHS = message;
		
	}
}
