/*
 * Draws the level-select pages and maps touches to levels and navigation. Each page shows 16
 * levels in a 4x4 grid with its own background image, loaded from a file numbered by page and
 * replaced when the page changes. Touch areas are layout coordinates multiplied by the parent's
 * scale factors, while drawing uses virtual coordinates. draw also counts down a pending level
 * upload and fades out the levels above currentMaxLevel on the current page.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LevelSelectHandler {

Maxish parent;
	
	int levelSelectNumber;
	int lastLevelSelectNumber;
	TextureRegion tex;
	
	private float minLevSelectX, maxLevSelectX, minLevSelectY, maxLevSelectY, boxW, boxH, minBackLevSelectX, minBackLevSelectY,
		maxBackLevSelectX, maxBackLevSelectY, minNextLevSelectX, minNextLevSelectY, maxNextLevSelectX, maxNextLevSelectY,
		minHomeX, minHomeY, maxHomeX, maxHomeY;
	
	public int timeToUpdate = 0;
	
	public LevelSelectHandler(Maxish parent, int level){
		this.parent = parent;
		this.levelSelectNumber = level;
		this.lastLevelSelectNumber = levelSelectNumber;
		Texture texBase = new Texture(Gdx.files.internal("doorsfloors/assets/levelselect"+levelSelectNumber+".png"));
		texBase.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		tex = new TextureRegion(texBase,0,0,680,1024);
		initBounds();
	}
	
	public void initBounds()
	{
		// Touches arrive in scaled pixels, so every layout bound is multiplied by xScale or yScale
		// here. The Y ranges grow upward from the bottom edge.
		minBackLevSelectX = 44*parent.xScale;
		maxBackLevSelectX = 278*parent.xScale;
		minNextLevSelectX = 400*parent.xScale;
		maxNextLevSelectX = 635*parent.xScale;
		minBackLevSelectY = 193*parent.yScale;
		maxBackLevSelectY = 337*parent.yScale;
		minNextLevSelectY = 193*parent.yScale;
		maxNextLevSelectY = 337*parent.yScale;
		
		minLevSelectX = 43*parent.xScale;
		minLevSelectY = 350*parent.yScale;
		maxLevSelectX = 652*parent.xScale;
		maxLevSelectY = 1007*parent.yScale;
		boxW = 149*parent.xScale;
		boxH = 161*parent.yScale;
		
		minHomeX = 240*parent.xScale;
		maxHomeX = 440*parent.xScale;
		minHomeY = 0;
		maxHomeY = 193*parent.yScale;
	}
	
	public void draw(NewCamera sp){	
		// A pending upload waits for timeToUpdate to count down to 1. It then sends the stored
		// level range once and clears both the countdown and the range.
		if(parent.minLevelToUpload != 0){
			if(timeToUpdate != 0){
				timeToUpdate--;
				if(timeToUpdate == 1){
					parent.myCommunicator.uploadLevel(parent.minLevelToUpload, parent.maxLevelToUpload);				
					timeToUpdate = 0;
					parent.minLevelToUpload = 0;
					parent.maxLevelToUpload = 0;
				}
			}
		}
		
		sp.drawScaled(tex,0,0,parent.wVirt,parent.hVirt);
		
		
		
		int cMaxLevel = parent.currentMaxLevel;
		int maxLevel = parent.maxLevel;
		
		
		int startX = 64;
		int startY = 970;
		
		
		int w = 109;
		int h = 121;
		
		int xSkip = 148;
		int ySkip = 160;
		
		
		// Only pages holding levels past currentMaxLevel get faded boxes, beginning with the first
		// locked level on the page.
		if(cMaxLevel < nowMaxLevel()){
			int showUntil = 1000;
			int ending = Math.min(showUntil,nowMaxLevel());
			int beginning = Math.max(nowMinLevel(),cMaxLevel+1);
			for(int i = beginning; i<=ending; i++){
				//Position of the level on the current page
				int tempI = i - nowMaxLevel() + 16;
				
				// Slot 1 is top-left and the slots fill row by row. For example, level 21 on page
				// 2 gives tempI 5, so x 0 and y 1, the first box of the second row drawn down from
				// startY.
				int x = (tempI-1)%4;
				int y = (tempI-1)/4;
				
				sp.drawNonScaled(Assets.texFader, xSkip*x+startX, startY-ySkip*y-h, w, h);
			}
		}
		
	}

	/**
	 * Page n covers levels (n-1)*16+1 through n*16, for example 17 to 32 on page 2.
	 */
	private int nowMinLevel(){
		return (levelSelectNumber-1)*16+1;
	}
	
	private int nowMaxLevel(){
		return (levelSelectNumber)*16;
	}

	/**
	 * Works from the field and not from nr, so callers change levelSelectNumber first. The value
	 * is clamped to 1..maxLevelSelectNumber, and the old texture is disposed and a new one loaded
	 * only when the page really changed.
	 */
	public void switchLevelSelectNumber(int nr)
	{
		levelSelectNumber = Math.max(1, Math.min(levelSelectNumber, parent.maxLevelSelectNumber));
		System.out.println("Level select nr: " + levelSelectNumber);
		if(levelSelectNumber!=lastLevelSelectNumber)
		{
			lastLevelSelectNumber = levelSelectNumber;
			tex.getTexture().dispose();
			Texture texBase = new Texture(Gdx.files.internal("doorsfloors/assets/levelselect"+ levelSelectNumber +".png"));
			
			texBase.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
			tex = new TextureRegion(texBase,0,0,680,1024);
		}
	}
	
	public void onTouch(float touchX, float touchY){
		if(touchX > minLevSelectX && touchX < maxLevSelectX && touchY > minLevSelectY && touchY < maxLevSelectY)
		{
			// Box columns count from the left and box rows from the bottom, since touchY grows
			// upward.
			int xNr = getXBox((int)(touchX-minLevSelectX));
			int yNr = getYBox((int)(touchY-minLevSelectY));
			//eq x+12-4*y+(nr-1)*16 = nr
			int number = xNr+12-yNr*4 + (levelSelectNumber-1)*16 + 1;
			// Numbers off the current page are dropped, such as 17 from a touch past the fourth
			// column in the bottom row.
			if(number>(levelSelectNumber-1)*16 && number<=(levelSelectNumber*16)) 
			{
				//We start
				if(parent.nextLevel(number)){
					parent.levelSelect = false;
				}
			}
		}else if(touchX > minBackLevSelectX && touchX < maxBackLevSelectX && touchY > minBackLevSelectY && touchY < maxBackLevSelectY)
		{
			//BackButton
			levelSelectNumber--;
			switchLevelSelectNumber(levelSelectNumber);
		}else if(touchX > minNextLevSelectX && touchX < maxNextLevSelectX && touchY > minNextLevSelectY && touchY < maxNextLevSelectY)
		{
			levelSelectNumber++;
			switchLevelSelectNumber(levelSelectNumber);
			//NextButton
		}else if(touchX > minHomeX && touchX < maxHomeX && touchY > minHomeY && touchY < maxHomeY)
		{
			System.out.println("Home!");
			parent.startScreen = true;
			//Home
		}
	}

	/**
	 * Integer box index of an offset, for example 300/149 = 2 at scale 1.
	 */
	private int getXBox(int xNr) {
		return (int)(xNr/boxW);
	}

	private int getYBox(int yNr) {
		return (int)(yNr/boxH);
	}

	
}
