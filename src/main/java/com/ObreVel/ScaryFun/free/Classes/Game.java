package com.ObreVel.ScaryFun.free.Classes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.ImageView;

import com.ObreVel.ScaryFun.free.R;

/**
 * Shows the chosen game picture, then raises the scare and, in video or audio mode, the recorder
 * after the stored delays.
 */
public class Game extends Activity {
	ImageView Img_ScarePic;

	
	// Declare modes
	int REC_MODE_NONE			= 0;
	int REC_MODE_VIDEO_CAPTURE 	= 1;
	int REC_MODE_REC_AUDIO 		= 2;
	int REC_MODE_SCREEN_SHOT 	= 3;
	
	Handler handler = new Handler();
	private SharedPreferences prefrences;
	
	/**
	 * Game started lisenter,
	 * This delay the surface on the screen to wait for the game
	 * to comes to the foreground
	 */
	final Runnable RaiseScare = new Runnable() 
	{
		public void run() 
		{
			Intent intent = new Intent(getApplicationContext(), ScareActivity.class);
			// NEW_TASK is required because the start goes through the application context, not
			// through this activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			Game.this.overridePendingTransition(0, 0);
			getApplicationContext().startActivity(intent);
		};
	};
	
	/**
	 * Record started listener,
	 * This delay the recever until the phone comes to frount
	 * after the game started
	 */
	final Runnable RaiseRec = new Runnable() 
	{
		public void run() 
		{
			Intent i = new Intent(getApplicationContext(), BackgroundRecorder.class);
			getApplicationContext().startService(i);
			
		};
	};

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read preference object
		prefrences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Hide titlebar
				requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.game_page);
		Img_ScarePic = (ImageView) findViewById(R.id.img_selected_game);
		// SelectedGame holds a drawable resource id. Passing 0 leaves the view with no background.
		Img_ScarePic.setBackgroundResource(prefrences.getInt("SelectedGame", 0));
		handler.removeCallbacks(RaiseScare);
		// SelectedTime is in ms. If it was never stored, the delay is 0 and the scare comes at
		// once.
		handler.postDelayed(RaiseScare, prefrences.getInt("SelectedTime",0));
		
		// Only video capture and audio recording start the recorder. None and screen shot skip it.
		if (prefrences.getInt("REC_MODE", 0) != REC_MODE_NONE && prefrences.getInt("REC_MODE", 0) != REC_MODE_SCREEN_SHOT)
		{
			handler.removeCallbacks(RaiseRec);
			handler.postDelayed(RaiseRec, prefrences.getInt("RecTime", 0));
		}
		
		
}
	 @Override
	  protected void onDestroy(){
		  super.onDestroy();
		  handler.removeCallbacks(RaiseScare);
		  handler.removeCallbacks(RaiseRec);
	  }
}
