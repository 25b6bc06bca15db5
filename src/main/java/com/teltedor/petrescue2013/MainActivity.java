/*
 * Hosts the game in a full-screen activity whose layout stacks the game's view with a banner ad
 * pinned to the bottom. The game object receives this activity and calls back through the
 * Communicator methods to upload level progress and scores, fetch high scores and read the ad
 * height. Network work runs in AsyncTask subclasses, and level uploads are first posted through a
 * Handler so they start on the main thread.
 */
package com.teltedor.petrescue2013;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.renvavan.petrescue2013.Communicator;
import com.renvavan.petrescue2013.Maxish;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends AndroidApplication implements Communicator {

	protected AdView adView;
	Maxish theGame;
	UploadLevelCleared myUploader = new UploadLevelCleared();
	/**
	 * Created in onCreate, so it is bound to the main thread's looper and anything posted through
	 * it runs there, whichever thread calls uploadLevel.
	 */
	private Handler uiThread;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uiThread = new Handler();
		
		//Creates a new Relative layout in code.
		RelativeLayout layout = new RelativeLayout(this);
		// Window features must be requested before setContentView, which is called at the end of
		// this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		//Instantiates the ad with the ID from AdMob
		this.adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest();
		
//		Enables the ad to be shown
		adView.loadAd(adRequest);
		
//		Initializes the game
		theGame = new Maxish(this);
		
		// The game view is added before the ad, so the ad draws on top of it in the
		// RelativeLayout.
		View gameView = initializeForView(theGame);
		layout.addView(gameView);
		
		//Instantiates the ads adLayout
		RelativeLayout.LayoutParams adParams = 
		    new RelativeLayout.LayoutParams(
		        LayoutParams.MATCH_PARENT,
		        LayoutParams.WRAP_CONTENT);
		
		//Positions the ad at bottom
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		//Adds the ad to the layout
		layout.addView(adView, adParams);

		setContentView(layout);

		

	}

	@Override
	public void uploadLevel(int level, int levelmax) {
		// A new task is built on every call because an AsyncTask can execute only once; level 3 of
		// 20 is sent as "3,20".
		uiThread.post(new Runnable() {
			public void run() {
				new UploadLevelCleared().execute(level+","+levelmax);
			}
		});
	}
	@Override
	public int updateAdSize() {
		// Returns 0 until the layout has measured the ad.
		return adView.getHeight();
	}

	@Override
	public void getHs() {
		HighscoreHandler hs = new HighscoreHandler(this);
		hs.execute();
	}

	@Override
	public void newPlayer() {
		
	}
	
	public void likeFacebook() {
		    Intent intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("http://www.facebook.com/ExamplePetGamePage"));
		    startActivity(intent);
    }
	
	public void shareFacebook() {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Hey! Check out this awesome game! http://www.facebook.com/ExamplePetGamePage");
	   // If no app can handle the chooser, the exception is swallowed and the tap does nothing.
	   try {
		    startActivity(Intent.createChooser(share, "Select an action"));

		} catch (android.content.ActivityNotFoundException ex) {
		} 
   }
	
	public void rateGame() {
        
		Intent intent = new Intent(Intent.ACTION_VIEW);
	    intent.setData(Uri.parse("market://details?id=com.soldeto.petswap2014"));
	    try {
		    startActivity(intent);
	    } catch (ActivityNotFoundException ex) {
	    }
    }

	@Override
	public void uploadHS(String lastText, int score) {

		// The name and score are joined with a comma, and the task splits the string again at its
		// last comma.
		new UploadHighScoreHandler(this).execute(lastText+","+score);
		
	}

}
