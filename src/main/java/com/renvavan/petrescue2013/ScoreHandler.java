/*
 * Runs one timed round and keeps the player's coins, spell stock and high-score lists. draw is the
 * per-frame driver: it turns score gained since the last frame into progress toward the next
 * level, with 10 extra seconds per level reached. It also saves changed coins, publishes finished
 * high-score batches, counts down the round and frenzy timers, and draws the progress bar and
 * score. High scores are staged in day2/week2/month2 between startHS and endHS, then copied into
 * day/week/month on the next hsUpdate. Coin and spell changes are written to parent.prefs.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

public class ScoreHandler {
	public static int maxX=8;
	public static int maxY=8;
	public static int startX=0;
	public static int startY=180;
	public static int stopX=680;
	public static int stopY=860;
	public static boolean nonGooglePlay=true;
	
	public static int numPets=6;
	public static int numSpec=5;
	public static int numOverlaySpec=1;
	public static int numSpells=4;
	public static int roundTime=30;
	
	
	/**
	 * Static, so every instance shares it; setCoinsOwned raises it and the next update or draw
	 * writes coinsOwned to preferences.
	 */
	private static boolean coinsChanged;
	private static int coinsOwned=0;
	public static String defaultName="McHug";
	
	static int localHS=0;
	
	/**
	 * Worked out once when the class loads, with integer division before the float conversion:
	 * (680-0)/8 = 85 and (860-180)/8 = 85; changing maxX or the bounds later does not recompute
	 * these.
	 */
	public static float sizeX=(stopX-startX)/maxX;
	public static float sizeY=(stopY-startY)/maxY;
	
	public boolean hasLiked;
	public boolean hasRated;
	public boolean hasShared;
	
	int likecoin = 10000;
	int sharecoin = 3000;
	
	int ratecoin= 12000;
	
	int costbomb=1000;
	int costfrenzy=3500;
	int costcolor=3000;
	int costline=2000;
	
	int gameState = 0;
	int nextLevel = 2000;
	int nextLevelMax = 2000;
	int lastScore =0;
	
	float  nextLevelMult = 1.3f;
	
	boolean frenzyOn= false;
	int frenzyMsLeft = 0;
	int frenzyMaxMs = 10000;
	
	ArrayList<HighScorePair> week = new ArrayList<HighScorePair>();
	ArrayList<HighScorePair> day = new ArrayList<HighScorePair>();
	ArrayList<HighScorePair> month = new ArrayList<HighScorePair>();
	
	ArrayList<HighScorePair> week2 = new ArrayList<HighScorePair>();
	ArrayList<HighScorePair> day2 = new ArrayList<HighScorePair>();
	ArrayList<HighScorePair> month2 = new ArrayList<HighScorePair>();
	
	boolean hsInProgress = false;
	boolean hsNew=false;
	
	Maxish parent;
	
	private int timeLeftMs;
	private int score;
	private int frame;
	private int coins;
	private int timeTotalMs;
	
	private int deltaTMs;
	private int[] pet;

	private int[] special;

	int[] spellsUsed;
	int[] spellsAvailable;
	boolean[] spellUsed;
	
	public ScoreHandler(Maxish parent, int roundTime) {
		this.parent=parent;
		timeLeftMs=roundTime*1000;
		score=0;
		frame=0;
		coins=0;
		timeTotalMs=0;
		// Time is counted down by this cached per-frame duration, refreshed only every 60 frames
		// in draw.
		deltaTMs= (int) (1000*Gdx.graphics.getDeltaTime());
		
		pet=new int[numPets];
		special=new int[numSpec];
		spellsUsed=new int[numSpells];
		
		for(int i=0;i<pet.length;i++){
			pet[i]=0;
		}
		
		spellsAvailable = new int[spellsUsed.length];
		spellUsed = new boolean[spellsUsed.length];
		for(int i=0;i<spellsUsed.length;i++){
			spellsUsed[i]=0;
			// Each spell starts with one charge; newGame does not reset this, so bought charges
			// carry across rounds.
			spellsAvailable[i]=1;
			spellUsed[i]=false;
		}
		
		for(int i=0;i<special.length;i++){
			special[i]=0;
		}
	}

	/**
	 * Resets round counters and the once-per-round spellUsed flags but leaves coins,
	 * spellsAvailable and the frenzy timer unchanged.
	 */
	public void newGame(int roundTimeS){
		timeLeftMs=roundTimeS*1000;
		score=0;
		frame=0;
		timeTotalMs=0;
		deltaTMs= (int) (1000*Gdx.graphics.getDeltaTime());
		
		for(int i=0;i<pet.length;i++){
			pet[i]=0;
		}

		for(int i=0;i<spellsUsed.length;i++){
			spellsUsed[i]=0;
			spellUsed[i]=false;
		}
		
		for(int i=0;i<special.length;i++){
			special[i]=0;
		}
		
		nextLevel = 2000;
		nextLevelMax = 2000;
		lastScore =0;
	}
	
	private void scoreTest(){
		
		for(int i=0;i<10;i++){
			day.add(new HighScorePair("Woop",(MathUtils.random(300000))));
		}
	}
	
	public void update() {
		if(coinsChanged){
			updateCoins();
		}
	}

	public void draw(NewCamera cam, FontHandler fh) {
		// Subtracts this frame's score gain from the remaining points; e.g. nextLevel 2000, score
		// 0 to 2300 gives -300, so nextLevelMax becomes 2600, nextLevel 2300 and 10 s are added;
		// only one level is taken per frame.
		nextLevel -= score-lastScore;
		if(nextLevel < 0){
			
			nextLevelMax = (int)(nextLevelMax * nextLevelMult);
			nextLevel = nextLevelMax + nextLevel;
			timeLeftMs += 10000;
			
		}
		lastScore = score;
		if(coinsChanged){
			updateCoins();
		}
		hsUpdate();
		
		frame++;
		// Samples the frame duration every 60th frame; between samples every frame subtracts the
		// same deltaTMs.
		if(frame%60==0){
			deltaTMs= (int) (1000*Gdx.graphics.getDeltaTime());
		}
		timeLeftMs-=deltaTMs;
		timeTotalMs+=deltaTMs;
		// Clamped to zero before endGame so the time shown never goes negative.
		if(timeLeftMs<=0){
			timeLeftMs=0;
			endGame();
		}
		frenzyMsLeft-=deltaTMs;
		if(frenzyMsLeft<0){
			frenzyMsLeft = 0;
			frenzyOn = false;
		}
		
		// Bar width is the filled share of the screen, computed in integers: with nextLevelMax
		// 2000 and nextLevel 500 it is 1500*wVirt/2000, three quarters of wVirt.
		cam.drawScaled(Assets.redThing, 0, 861, (nextLevelMax - nextLevel)*parent.wVirt/nextLevelMax  , 30) ;
		// Counts decimal digits of score (0 gives 0, 12345 gives 5) and shifts the text 5 units
		// left per digit so longer numbers keep roughly the same right edge.
		int offset=0;
		for(int i=score;i!=0;i/=10){
			offset++;
		}
		fh.draw(cam,534-offset*5, 139,score+"",0);
	}

	private void endGame() {
		parent.setPagePreGame();
		parent.startSendingHS(score);
		parent.currentLevel.newGame();
	}
	
	
	public void hsUpdate(){
		if(hsNew){
			getNewHS();
		}
	}

	/**
	 * Replaces the shown lists with the staged batch; the staging lists stay filled until the next
	 * startHS.
	 */
	private void getNewHS() {
		hsNew = false;
		clearScores();
		for(HighScorePair e: day2)
			day.add(e);
		for(HighScorePair e: week2)
			week.add(e);
		for(HighScorePair e: month2)
			month.add(e);
		
	}

	public void addScore(int score) {
		this.score+=score;
	}
	public void addCoins(int coins){
		
		this.coins+=coins;
	}
	
	/**
	 * Only the upper bound is checked; an out-of-range high index is ignored.
	 */
	public void addPet(int pet, int num){
		if(pet<this.pet.length)
			this.pet[pet]+=num;
	}
	
	public void addSpell(int spell, int num){
		if(spell<spellsUsed.length){
			spellsUsed[spell] += num;
		}
	}
	
	public void addSpecial(int spec, int num){
		if(spec<special.length)
			special[spec]+=num;
	}

	public void goFrenzy() {
		frenzyOn= true;
		frenzyMsLeft = frenzyMaxMs ;
	}
	
	public boolean isFrenzyOn(){
		return frenzyOn;
	}

	public void clearScores(){
		day.clear();
		month.clear();
		week.clear();
	}
	
	public void addScoreDay(String name, int score){
		addScoreDay(new HighScorePair(name,score));
	}
	
	public void addScoreDay(HighScorePair hs){
		day.add(hs);
	}
	
	public void addScoreMonth(String name, int score){
		addScoreMonth(new HighScorePair(name,score));
	}
	
	public void addScoreMonth(HighScorePair hs){
		month.add(hs);
	}
	
	public void addScoreWeek(String name, int score){
		addScoreWeek(new HighScorePair(name,score));
	}
	
	public void addScoreWeek(HighScorePair hs){
		week.add(hs);
	}
	
	public void addInProgressDayHS(String playerName, int score){
		day2.add(new HighScorePair(playerName,score));
	}
	public void addInProgressWeekHS(String playerName, int score){
		week2.add(new HighScorePair(playerName,score));
	}
	public void addInProgressMonthHS(String playerName, int score){
		month2.add(new HighScorePair(playerName,score));
	}
	/**
	 * Empties the staging lists and clears hsNew so a half-received batch is not published.
	 */
	public void startHS(){
		hsNew=false;
		hsInProgress=true;
		day2.clear();
		week2.clear();
		month2.clear();
	}

	/**
	 * Marks the staged batch ready; the next hsUpdate, called from draw, copies it in.
	 */
	public void endHS() {
		hsInProgress=false;
		hsNew = true;
	}

	public int getGameState() {
		return gameState ;
	}

	public void setGameState(int state) {
		gameState = state;
	}

	public void share() {
		setCoinsOwned(getCoinsOwned() + sharecoin);
	}

	/**
	 * Credits likecoin; coins are saved later through coinsChanged, while the "hasliked" flag is
	 * flushed at once.
	 */
	public void like() {
		setCoinsOwned(getCoinsOwned() + likecoin);
		hasLiked=true;
		parent.prefs.putInteger("hasliked", 1);
		parent.prefs.flush();
	}
	
	public void rate() {
		setCoinsOwned(getCoinsOwned() + ratecoin);
		hasRated=true;
		parent.prefs.putInteger("hasrated", 1);
		parent.prefs.flush();
	}

	/**
	 * Ids 0 to 3 map to spellsAvailable indices; any other id buys nothing and returns false.
	 */
	public boolean buySpell(int id) {
		boolean bought = false;
		switch(id){
		case 0://BOMB
			
			bought = buyBomb();
			break;
			
		case 1://Frenzy
			
			bought = buyFrenzy();
			break;
			
		case 2://Color

			bought = buyColor();
			break;
			
		case 3: //LINE
			
			bought = buyLine();
			break;
		}
		
		return bought;
	}
	
	/**
	 * Each buy method checks the balance, deducts the cost, adds one charge and saves that spell
	 * count right away; the new balance is saved on the next update or draw.
	 */
	private boolean buyLine() {
		boolean bought = false;
		if(getCoinsOwned() >= costline){
			setCoinsOwned( getCoinsOwned() - costline);
			spellsAvailable[3]++;
			updatePrefsSpell(3);
			bought = true;
		}
		return bought;
	}

	private boolean buyColor() {
		boolean bought = false;
		if(getCoinsOwned() >= costcolor){
			setCoinsOwned( getCoinsOwned() - costcolor);
			spellsAvailable[2]++;
			updatePrefsSpell(2);
			bought = true;
		}
		return bought;
	}

	private boolean buyFrenzy() {
		boolean bought = false;
		if(getCoinsOwned() >= costfrenzy){
			setCoinsOwned( getCoinsOwned() - costfrenzy);
			spellsAvailable[1]++;
			updatePrefsSpell(1);
			bought = true;
		}
		return bought;
	}

	private boolean buyBomb() {
		boolean bought = false;
		if(getCoinsOwned() >= costbomb){
			setCoinsOwned( getCoinsOwned() - costbomb);
			spellsAvailable[0]++;
			updatePrefsSpell(0);
			bought = true;
		}
		return bought;
	}
	
	/**
	 * Stored under the key "spell" followed by the index, e.g. "spell2".
	 */
	void updatePrefsSpell(int spell){
		 parent.prefs.putInteger("spell"+spell, spellsAvailable[spell]);
		 parent.prefs.flush();
	}

	/**
	 * Integer division truncates, so 1999 ms reads as 1 s.
	 */
	public int timeLeftS() {
		return timeLeftMs/1000;
	}

	public static int getCoinsOwned() {
		return coinsOwned;
	}
	
	public void updateCoins(){
		coinsChanged = false;
		parent.prefs.putInteger("coinsowned", coinsOwned);
		parent.prefs.flush();
	}

	public static void setCoinsOwned(int coinsOwned) {
		ScoreHandler.coinsOwned = coinsOwned;
		coinsChanged=true;
	}
	
	
}
