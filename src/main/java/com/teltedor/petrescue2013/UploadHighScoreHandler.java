/*
 * Posts one player's name and score as a form to a fixed high-score URL on a background thread.
 * The single argument is "name,score", which is split at its last comma into the playername and
 * score fields. When the response arrives, the owning activity's game is notified and the client
 * is shut down. Any exception during the request is logged, and the task always returns null.
 */
package com.teltedor.petrescue2013;

import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class UploadHighScoreHandler extends AsyncTask<String, Integer, String[]>{
	
	private MainActivity ac;
	public UploadHighScoreHandler(MainActivity ac) {
		this.ac = ac;
	}
	
	String result= null;
	InputStream is=null;
	StringBuilder sb=null;
	JSONArray jArray;
	String[] output = new String[40];

	// Automatically run in background
	@Override
	protected String[] doInBackground(String... pa) {
		
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		String [] p;
		
		// The score follows the last comma, so a name may hold commas.
		p = pa[0].split(",(?=[^,]*$)");
		
		// For example, "Ann,Bo,120" splits into "Ann,Bo" and "120". The input needs at least one
		// comma, because p[1] must exist.
		nameValuePairs.add(new BasicNameValuePair("playername", p[0]));
		nameValuePairs.add(new BasicNameValuePair("score", p[1]));
		
		
		
		//http post
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost("http://scores.example/highscores/posths.php");
			
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			is = entity.getContent();
			System.out.println("This should be sent: "+nameValuePairs);
			// Runs on the background thread, and only when execute returned without throwing.
			ac.theGame.hsSent();
			httpclient.getConnectionManager().shutdown();
			
			
			
			} catch(Exception e){
				Log.e("log_tag", "Error in http connection: "+e.toString());
			}
		
		
		return null;
	}

	
}
