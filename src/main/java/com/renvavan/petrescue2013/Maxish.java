/*
 * Runs the game as a LibGDX application. create builds the drawing wrapper, the page handlers and
 * a first level, and loads saved progress. Each render call then reads touch, accelerometer,
 * azimuth and back key, maps touch into the 680x1024 virtual space above the ad banner, and draws
 * and feeds input to the page that the score handler's game state selects. States 0, 1, 3 and 4
 * are the menu, ranking, coins and pre-game pages, and 2 is the level; the setPage methods switch
 * between them. fixAdSize keeps bannerSize and the scales in step with NewCamera, which reads them
 * on every draw.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.renvavan.petrescue2013.Levels.LevelTemplate;

public class Maxish implements ApplicationListener {
	// Global positions and resources
	//
	// Screen dimensions
	public int w, h;
	// Aspect ratio downsized
	public int hVirt, wVirt;
	// Scales (pixelcoord to virtualcoord)
	public float xScale, yScale, xScaleAds, yScaleAds;
	private OrthographicCamera camera;
	public  SpriteBatch spriteBatch;
	NewCamera batch;
	public int level;
	public LevelTemplate currentLevel;
	public int maxLevel = 18;
	public int currentMaxLevel = 1;
	Preferences prefs;

	// Levels to upload
	int minLevelToUpload = 0;
	/**
	 * 0 means no level is pending. setMaxLevel keeps the first newly reached level in
	 * minLevelToUpload and the latest in maxLevelToUpload.
	 */
	int maxLevelToUpload = 0;

	// Communicator
	public Communicator myCommunicator;
	// Banner size
	public int bannerSize = 0;
	// Refresh banner size counter
	int maxTimeUntilRefreshSize = 150;
	/**
	 * Counts frames down in render. At 0 the banner height is fetched again and the counter is
	 * reset, so with 150 the ad size is refreshed every 150 frames.
	 */
	int timeUntilRefreshSize = maxTimeUntilRefreshSize;

	// Touch variables
	public boolean touchDown = false;
	public boolean touchUp = false;
	public boolean touchNow = false;
	public boolean touchLast = false;
	public float touchX, touchY;

	// In level select or gameplay
	boolean levelSelect = true;
	boolean startScreen = true;
	boolean moreGames = false;

	// Svep
	public float dragX, dragY;
	// Shake
	public float shakeX, shakeY, shakeZ;
	public float lastShakeX, lastShakeY, lastShakeZ;
	/**
	 * render passes a shake to the level only when ShakeAmount exceeds this value, in
	 * accelerometer units.
	 */
	public float shakeDeltaLimit = 6;
	// Tilt
	public float tiltRot;
	public float tiltX, tiltY;
	public int maxLevelSelectNumber = 3;
	// Back key
	private boolean backKey;
	/**
	 * Latches after a back press is reported and clears only once the key is released, so one
	 * press makes backKey true for a single frame.
	 */
	private boolean lastBackKey = false;

	// Start-end screen handling
	public StartScreentHandler currentStartScreentHandler;
	PreGameHandler preGamePage;
	// HighScore handler
	ScoreHandler scoreHandler;
	// HighScore page drawer
	public HighScorePage highScorePage;
	//Coin handling
	private MoreCoinsHandler coinPage;
	// Switch for likefacebook page
	boolean facebookOn = true;
	// Are we waiting for get name?
	public MyTextInputListener currentTextListener;
	private boolean gettingName = false;

	int facebookStatus;
	boolean hasPlayedToday;
	private int lastDate;

	public boolean highScoreOn = false;
	
	/**
	 * Installs a communicator whose calls do nothing and whose updateAdSize returns 0, so the
	 * banner height stays 0.
	 */
	public Maxish() {
		myCommunicator = new Communicator() {
			public int updateAdSize() {
				return 0;
			}
			public void getHs() {
			}
			public void newPlayer() {
			}
			public void uploadLevel(int min, int max) {
			}
			public void uploadHS(String name, int points) {
			}
			public void likeFacebook() {
			}
			public void shareFacebook() {
			}
			public void rateGame() {
			}
		};
	}
	
	public Maxish(Communicator myCommunicator) {
		this.myCommunicator = myCommunicator;
	}
	
	/**
	 * Order matters here. wVirt and hVirt must be set before the scales are derived, batch must
	 * exist before fixAdSize writes its bannerSize, and currentLevel must exist before its
	 * scoreHandler is taken.
	 */
	@Override
	public void create() {
		// Inits of global or resources
		//
		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();
		//
		// Load global textures
		Assets.Load(this);
		//
		// Fix aspect ratio
		wVirt = 680;
		hVirt = 1024;
		level = 1;
		//
		// Fix scaling
		// Scales (pixelcoord to virtualcoord)
		xScale = 1;
		yScale = 1;
		// Pixels per virtual unit. For example, a 1080x1920 screen with no banner gives 1080/680 ≈
		// 1.588 across and 1920/1024 = 1.875 up.
		xScaleAds = (float) w / wVirt;
		yScaleAds = (float) (h-bannerSize) / hVirt;
		//
		// Camera stuff
		camera = new OrthographicCamera(w, h);
		camera.setToOrtho(false, w, h);
		camera.update();
		//
		//
		// New Batch
		spriteBatch = new SpriteBatch();
		batch = new NewCamera(spriteBatch, this);
		//
		// New StartScreen
		currentStartScreentHandler = new StartScreentHandler(this,1);
		levelSelect = true;
		currentLevel = new LevelTemplate(this,0,"");
		//
		// ScoreHandler
		scoreHandler = currentLevel.scoreHandler;
		//
		// HighScore page
		highScorePage = new HighScorePage(this);
		coinPage = new MoreCoinsHandler(this);
		//
		preGamePage = new PreGameHandler(this);
		// Back-key door for Android only
		Gdx.input.setCatchBackKey(true);
		//Sizes
		fixAdSize(0);
		//
		// PREFERENCES (localhighscore/score)
		//
		prefs = Gdx.app.getPreferences("my-preferences");
		// -1 is returned only when no coin count has been stored, so it marks a first start: coins
		// become 0 and the communicator is told about a new player.
		ScoreHandler.setCoinsOwned(prefs.getInteger("coinsowned", -1));
		// It's a new player! Do something...
		if (ScoreHandler.getCoinsOwned()==-1) {
			ScoreHandler.setCoinsOwned(0);
			myCommunicator.newPlayer();
		}
		for(int i=0;i<ScoreHandler.numSpells;i++) scoreHandler.spellsAvailable[i] = prefs.getInteger("spell"+i,1);
		ScoreHandler.defaultName= prefs.getString("defaultname","Cutie");
		ScoreHandler.localHS = prefs.getInteger("localhs", 0);
		// Falls back to the current value, 1, when nothing has been stored.
		currentMaxLevel = prefs.getInteger("maxlevel", currentMaxLevel);
		scoreHandler.hasLiked = prefs.getInteger("hasliked", 0) == 1;
		System.out.println(scoreHandler.hasLiked);
		scoreHandler.hasRated = prefs.getInteger("hasrated", 0) == 1;
		scoreHandler.hasShared = prefs.getInteger("hasshared", 0) == 1;
		//
		//Keyboard
		currentTextListener = new MyTextInputListener();
		//
		// Refresh highscore
		myCommunicator.getHs();
	}

	/**
	 * Only ever raises the reached level, and persists it at once. With currentMaxLevel 3, calls
	 * with 4 and then 5 store 5, leave minLevelToUpload at 4 and set maxLevelToUpload to 5; a call
	 * with 2 does nothing.
	 */
	private void setMaxLevel(int lvl) {
		if (currentMaxLevel < lvl) {
			prefs.putInteger("maxlevel", lvl);
			prefs.flush();
			currentMaxLevel = lvl;
			if (myCommunicator != null) {
				if (minLevelToUpload == 0)
					minLevelToUpload = lvl;
				maxLevelToUpload = lvl;
			}
		}
	}

	@Override
	public void render() {
		// Update scorehandler
		scoreHandler.update();
		
		// getName part
		if (gettingName && currentTextListener.lastText != null) {
			myCommunicator.uploadHS(currentTextListener.lastText,currentTextListener.score);
			// Offered again as the default name on the next start.
			prefs.putString("defaultname", currentTextListener.lastText);
			prefs.flush();
			currentTextListener.lastText=null;
			gettingName = false;
		}
		
		// Update banner
		if (myCommunicator != null) {
			timeUntilRefreshSize--;
			if (timeUntilRefreshSize <= 0) {
				fixAdSize(myCommunicator.updateAdSize());
				timeUntilRefreshSize = maxTimeUntilRefreshSize;
			}
		}
		//
		// Update sensors
		tiltRot = Gdx.input.getAzimuth();
		// The previous readings are kept before being overwritten, so ShakeAmount can compare this
		// frame with the last one.
		lastShakeX = shakeX;
		lastShakeY = shakeY;
		lastShakeZ = shakeZ;
		shakeX = Gdx.input.getAccelerometerX();
		shakeY = Gdx.input.getAccelerometerY();
		shakeZ = Gdx.input.getAccelerometerZ();
		tiltX = shakeX;
		tiltY = shakeY;
		//
		// Update touch
		touchX = Gdx.input.getX() / xScaleAds;
		touchY = ((h - Gdx.input.getY()) / yScaleAds)
				- (bannerSize / yScaleAds);
		touchDown = Gdx.input.justTouched();
		touchLast = touchNow;
		touchNow = Gdx.input.isTouched();
		touchUp = touchLast && !touchNow;
		// Back key
		backKey = false;
		// Make sure it is only given once/press
		if (!lastBackKey) {
			backKey = Gdx.input.isKeyPressed(Keys.BACK);
			lastBackKey = backKey;
		} else if (!Gdx.input.isKeyPressed(Keys.BACK))
			lastBackKey = false;
		// A drag is reported only while the screen is held across two frames, so the jump to a new
		// touch point is not treated as movement; the delta is scaled to virtual units.
		if (touchLast && touchNow) {
			dragX = Gdx.input.getDeltaX() / xScaleAds;
			dragY = Gdx.input.getDeltaY() / yScaleAds;
		} else {
			dragX = 0;
			dragY = 0;
		}
		//
		// Do stuff, depending on state
		// Menu?
		if (scoreHandler.getGameState() == 0) {
			//
			// During start/finish screen
			// Handle connections/menus to start game (select level)
			//
			levelSelect = true;
			//
			// Reset draw
			Gdx.gl.glClearColor(1, 1, 1, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			spriteBatch.setProjectionMatrix(camera.combined);
			spriteBatch.begin();
			// Every page repeats this step: the bottom strip, w by bannerSize pixels, is filled
			// with Assets.svart before the page is drawn above it.
			spriteBatch.draw(Assets.svart, 0, 0, w, bannerSize);
			// Main menu...
			currentStartScreentHandler.draw(batch);
			//
			// Stop
			spriteBatch.end();
			//
			// Touch
			if (touchDown) {
				currentStartScreentHandler.onTouch(touchX,touchY);
			}
			// Backkey
			if (backKey) Gdx.app.exit();
			//
			// Ranking page
		} else if (scoreHandler.getGameState() == 1) {
			Gdx.gl.glClearColor(1, 1, 1, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			spriteBatch.setProjectionMatrix(camera.combined);
			spriteBatch.begin();
			spriteBatch.draw(Assets.svart, 0, 0, w, bannerSize);
			highScorePage.draw(batch);
			spriteBatch.end();
			if (touchDown)
				highScorePage.onTouch(touchX, touchY);
			// Back from the ranking, coins and pre-game pages returns to the menu, state 0.
			if (backKey) setPageMenu();
			//
			// Coins page
		} else  if (scoreHandler.getGameState() == 3) {
			Gdx.gl.glClearColor(1, 1, 1, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			spriteBatch.setProjectionMatrix(camera.combined);
			spriteBatch.begin();
			spriteBatch.draw(Assets.svart, 0, 0, w, bannerSize);
			coinPage.draw(batch);
			spriteBatch.end();
			if (touchDown)
				coinPage.onTouch(touchX, touchY);
			if (backKey) setPageMenu();
		} else if (scoreHandler.getGameState()==4) {
			Gdx.gl.glClearColor(1, 1, 1, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			spriteBatch.setProjectionMatrix(camera.combined);
			spriteBatch.begin();
			spriteBatch.draw(Assets.svart, 0, 0, w, bannerSize);
			preGamePage.draw(batch);
			spriteBatch.end();
			if (touchDown) {
				preGamePage.onTouch(touchX,touchY);
			}
			if (backKey) setPageMenu();
		} else if (scoreHandler.getGameState() == 2) {
			//
			// During level test game if level is cleared
			if (currentLevel.levelCleared()) {
				// The level number is raised before setMaxLevel, so the stored maximum is the next
				// level to play. The old level is disposed before nextLevel, which here only
				// clears levelSelect.
				level++;
				currentLevel.dispose();
				setMaxLevel(level);
				nextLevel(level);
				Assets.sfxWin.play(1);
			}
			//
			// Handle touches for level
			if (touchDown)
				currentLevel.onTouch(touchX, touchY);
			else if (touchUp)
				currentLevel.onTouchUp();
			else
				currentLevel.onDrag(dragX, dragY);
			// This runs apart from the chain above, which gives at most one of down, up or drag
			// per frame. The held position is also passed on every frame the screen is pressed.
			if (touchNow)
				currentLevel.onTouchAlways(touchX, touchY);
			//
			// Handle tilt
			currentLevel.onTilt(tiltX, tiltY, tiltRot);
			//
			// Handle shake
			float deltaA = ShakeAmount();
			if (deltaA > shakeDeltaLimit)
				currentLevel.onShake(deltaA);
			//
			// Reset draw
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			spriteBatch.setProjectionMatrix(camera.combined);
			spriteBatch.begin();
			spriteBatch.draw(Assets.svart, 0, 0, w, bannerSize);
			currentLevel.draw(batch);
			spriteBatch.end();
			// Backkey
			if (backKey) setPageMenu();
		}
	}

	/**
	 * Writes the height into both this class and batch, which each add it when placing things;
	 * only yScaleAds depends on it. For example, h 1920 with a 100-pixel banner gives
	 * (1920-100)/1024 ≈ 1.777.
	 */
	private void fixAdSize(int adSize) {
		batch.bannerSize = adSize;
		bannerSize = adSize;
		xScaleAds = (float) w / wVirt;
		yScaleAds = (float) (h-bannerSize) / hVirt;
	}

	/**
	 * Compares the sums of the three axes between frames, so opposite changes on different axes
	 * cancel out. From (0, 9.8, 0) to (3, 9.8, 2) the sums are 9.8 and 14.8, giving 5, which is
	 * below the limit of 6.
	 */
	private float ShakeAmount() {
		return Math.abs(lastShakeX + lastShakeY + lastShakeZ - shakeX - shakeY
				- shakeZ);
	}

	/**
	 * Only leaves level-select mode and returns false; it does not build a level.
	 */
	boolean nextLevel(int lvl) {
		levelSelect = false;
		return false;
	}

	@Override
	public void dispose() {
		currentLevel.dispose();
		spriteBatch.dispose();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		// Back-key catching is turned on again when the app resumes.
		Gdx.input.setCatchBackKey(true);
	}

	// Go to levelselect
	public void goToLevelSelect() {
		System.out.println("levelselect!");
		levelSelect = true;
	}

	// Go to moregames
	public void goToMoreGames() {
		moreGames = true;
	}

	// Start highscore doodads
	public void startHS() {
		// These high-score calls go through currentLevel's score handler rather than the cached
		// scoreHandler field.
		currentLevel.scoreHandler.startHS();
	}

	public void endHS() {
		currentLevel.scoreHandler.endHS();
	}

	public void addDayHs(String name, int score) {
		currentLevel.scoreHandler.addInProgressDayHS(name, score);
	}

	public void addWeekHs(String name, int score) {
		currentLevel.scoreHandler.addInProgressWeekHS(name, score);
	}

	public void addMonthHs(String name, int score) {
		currentLevel.scoreHandler.addInProgressMonthHS(name, score);
	}

	public void setPageRanking() {
		scoreHandler.setGameState(1);
	}
	
	public void setPageMenu() {
		scoreHandler.setGameState(0);
	}
	
	public void setPageGame() {
		scoreHandler.setGameState(2);
	}
	
	public void setPagePreGame() {
		scoreHandler.setGameState(4);
	}
	
	public void setPageCoins() {
		scoreHandler.setGameState(3);
	}


	//Start the sending of high score
	public void startSendingHS(int score) {
		// Coins earned are the score divided by 100 and rounded down; 2550 gives 25.
		ScoreHandler.setCoinsOwned(ScoreHandler.getCoinsOwned() + score/100);
		// The dialog is prefilled with the last used name and answers later through
		// currentTextListener. Storing the score and setting gettingName lets render upload the
		// name with this score once it arrives.
		Gdx.input.getTextInput(currentTextListener,
				   "Well done! You score was: "+score+"! What is your name?",ScoreHandler.defaultName, "");
		currentTextListener.setScore(score);
		gettingName=true;
	}

	public void hsSent() {
		myCommunicator.getHs();
	}
}
