/*
 * Loads the game's textures, fonts' sibling sheets and the win sound into static fields so any
 * class can draw from them without holding a reference. Load must run once before any region field
 * is read, because every field stays null until then. It loads the digit strips, the black and
 * fader images, then calls initAssets0, which loads the main sheet and runs the slicing helpers in
 * turn. Each helper cuts fixed pixel rectangles out of a sheet into named TextureRegion fields.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	public static TextureRegion texFader;
	/**
	 * Eleven cells 64 pixels wide cover a strip 704 pixels long; CodeHandler draws cell 10 for an
	 * empty digit slot.
	 */
	public static TextureRegion[] texNumber= new TextureRegion[11];
	public static TextureRegion[] texNumber2= new TextureRegion[11];
	public static TextureRegion texTool;
	public static TextureRegion[] slagord;
	public static TextureRegion[][] candy;
	public static TextureRegion texInventoryRing; 
	public static TextureRegion texDoor; 
	public static TextureRegion texNotiClear; 
	public static TextureRegion texNotiFail; 
	public static TextureRegion redThing ; 
	public static TextureRegion spellUnavailable ; 
	public static TextureRegion chosenSpell ; 
	
	public static TextureRegion likeFade ; 
	public static TextureRegion shareFade ; 
	public static TextureRegion rankingBg ;
	public static TextureRegion rankingYellowButton ;
	
	private static Texture texToolBase; 
	/**
	 * Reused for both digit strips, so after Load it holds the second sheet while the first stays
	 * reachable only through the texNumber regions.
	 */
	private static Texture texNumberBase;
	public static Texture texInventoryRingBase; 
	public static Texture texNotificatorBase; 
	private static Texture texDoorBase; 
	public static Texture svart;
	public static Texture texFaderBase;
	static Texture assets0;
	
	public static Sound sfxWin;
	
	public static void Load(Maxish parent) {
		
		sfxWin=Gdx.audio.newSound(Gdx.files.internal("data/sounds/win.mp3"));
		
		texNumberBase= new Texture(Gdx.files.internal("data/realAssets/numbers.png"));
		texNumberBase.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		for(int i=0;i<texNumber.length;i++){
			// Cell i starts at i*64 on the top row, so digit 3 is cut from x 192 to 256.
			texNumber[i]= new TextureRegion(texNumberBase,i*64,0,64,64);
		}
		texNumberBase= new Texture(Gdx.files.internal("data/realAssets/text4798.png"));
		texNumberBase.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		for(int i=0;i<texNumber2.length;i++){
			texNumber2[i]= new TextureRegion(texNumberBase,i*64,0,64,64);
		}
		
		
		svart= new Texture(Gdx.files.internal("data/realAssets/svart.jpg"));
		texFaderBase= new Texture(Gdx.files.internal("data/realAssets/fader.png"));
		texFaderBase.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		texFader= new TextureRegion(texFaderBase,0,0,64,64);
		
		// Must come last in Load so the main sheet exists before the regions that depend on it are
		// cut.
		initAssets0();

	}
	private static void initAssets0() {
		assets0= new Texture(Gdx.files.internal("candycrush/assets0.png"));
		assets0.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// These helpers slice assets0, so it has to be loaded and filtered first; initRanking
		// alone reads its own sheet.
		initCandy();
		initSlagord();
		initRanking();
		initRandom();
	}
	private static void initRanking() {

		Texture e=new Texture(Gdx.files.internal("candycrush/ranking.png"));
		e.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The width and height constructor cuts from the sheet's top-left corner, giving a 680 by
		// 1024 background.
		rankingBg = new TextureRegion(e,680,1024);
		rankingYellowButton = new TextureRegion(e,711,4,192,100);
	}
	private static void initRandom() {
		chosenSpell = new TextureRegion(assets0,465,937,82,72);
		spellUnavailable = new TextureRegion(assets0,465,857,82,72);
		likeFade = new TextureRegion(assets0,166,548,210,75);
		shareFade = new TextureRegion(assets0,405,543,253,75);
		redThing = new TextureRegion(assets0,206,645,166,30);

	}
	private static void initSlagord() {
		slagord= new TextureRegion[5];
		slagord[0] = new TextureRegion(assets0,5,922,435,96);
		slagord[1] = new TextureRegion(assets0,0,799,300,126);
		slagord[2] = new TextureRegion(assets0,549,654,438,114);
		slagord[3] = new TextureRegion(assets0,563,766,301,126);
		slagord[4] = new TextureRegion(assets0,560,894,440,100);
		
	}
	private static void initCandy() {
		// The inner loop fills only columns 0 to 4, so numSpec must be at least 5 and any further
		// columns stay null.
		candy= new TextureRegion[ScoreHandler.numPets][ScoreHandler.numSpec];
		for(int i=0;i<ScoreHandler.numPets;i++){
			for(int j=0;j<4;j++){
				// Cells step by 128 but are cut 129 wide, so each region takes one extra pixel
				// from its neighbour; pet 2, column 1 starts at 256, 128.
				candy[i][j]= new TextureRegion(assets0,i*128,j*128,129,129);
			}
			// Column 4 of every pet points at the same cell at 0, 512 rather than a per-pet cell.
			candy[i][4]= new TextureRegion(assets0,0,4*128,129,129);
		}
		
	}
	public static void Dispose() {
		
	}
}
