/*
 * Fetches the ranking on an AsyncTask worker thread: one HTTP GET returns a JSON array whose
 * entries each carry period, playername and score. The game is told startHS, then each day, week
 * or month entry through its add method, then endHS, all from the worker thread. Any failure, from
 * the network to a missing field, is logged under log_tag and ends the run; the task always
 * returns null.
 */
package com.teltedor.petrescue2013;

import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class HighscoreHandler extends AsyncTask<String, Integer, String[]>{
	
	private MainActivity ac;
	public HighscoreHandler(MainActivity ac) {
		this.ac = ac;
	}
	
	String result= null;
	JSONArray jArray;

	// Automatically run in background: fetches the day, week and month lists and hands them to the game
	@Override
	protected String[] doInBackground(String... pa) {
		
		//http get
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet("http://scores.example/highscores/geths.php");
			HttpResponse response = httpclient.execute(httpget);
			result = EntityUtils.toString(response.getEntity());
			httpclient.getConnectionManager().shutdown();
			jArray = new JSONArray(result);
			
			// If an entry fails to parse, the loop stops there and endHS is not called.
			ac.theGame.startHS();
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject e = jArray.getJSONObject(i);
				String period = e.getString("period");
				if (period.equals("day"))
					ac.theGame.addDayHs(e.getString("playername"), e.getInt("score"));
				else if (period.equals("week"))
					ac.theGame.addWeekHs(e.getString("playername"), e.getInt("score"));
				else if (period.equals("month"))
					ac.theGame.addMonthHs(e.getString("playername"), e.getInt("score"));
			}
			ac.theGame.endHS();
			
			} catch(Exception e){
				Log.e("log_tag", "Error in http connection: "+e.toString());
			}
		
		return null;
	}
}
