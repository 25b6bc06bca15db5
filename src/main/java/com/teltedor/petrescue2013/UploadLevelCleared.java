/*
 * Posts a cleared-level range on an AsyncTask worker thread: the one argument, such as 3,5, is
 * split into the form fields level and levelmax and sent by HTTP POST. Network failures are logged
 * under log_tag; the reply is never read and the result is always null.
 */
package com.teltedor.petrescue2013;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class UploadLevelCleared extends AsyncTask<String, Integer, String[]>{

	// Automatically run in background: "level,levelmax"
	@Override
	protected String[] doInBackground(String... pa) {
		
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// A string without a comma makes p[1] throw below, outside the try, so that case is not
		// logged.
		String [] p = pa[0].split(",");
		
		nameValuePairs.add(new BasicNameValuePair("level", p[0]));
		nameValuePairs.add(new BasicNameValuePair("levelmax", p[1]));
		
		//http post
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost("http://scores.example/highscores/postlevel.php");
			
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			httpclient.execute(httppost);
			httpclient.getConnectionManager().shutdown();
			} catch(Exception e){
				Log.e("log_tag", "Error in http connection: "+e.toString());
			}
		
		return null;
	}
}
