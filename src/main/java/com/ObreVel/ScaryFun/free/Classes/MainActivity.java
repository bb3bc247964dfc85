package com.ObreVel.ScaryFun.free.Classes;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ObreVel.ScaryFun.free.CoverFlow;
import com.ObreVel.ScaryFun.free.R;
import com.ObreVel.ScaryFun.free.ReflectingImageAdapter;
import com.ObreVel.ScaryFun.free.ResourceImageAdapter;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.HashMap;

/**
 * MainActivity - The main form activity
 */
public class MainActivity extends SherlockFragmentActivity {

	// Define the Camera
	private Camera myCamera;
	// Define the media recorder
	private MediaRecorder mediaRecorder;
	// Define surface holder
	SurfaceHolder surfaceHolder;
    // Flag to check if the recording
    // is on
	boolean recording;
	private TextView textView; 
	// Define selected picture pointer
	int SelectedPicture;
	// Sharedpreference
	SharedPreferences prefrences;

    /* Controls */
	Spinner Spn_Sounds;
    Spinner Spn_Times;
    Button	Btn_PlaySounds;
	Button	Btn_Scare;
	Button	Btn_Scare_ByGame;
	Button	Btn_Scare_ByCamera;
	ImageView IV_SelectPic;
	
	
	/**
	 * Scare delay in ms. Only the time spinner listener writes it, so it stays 0 until that
	 * listener fires.
	 */
	int SelectedTime;
	int REC_MODE_NONE			= 0;
	int REC_MODE_VIDEO_CAPTURE 	= 1;
	int REC_MODE_REC_AUDIO 		= 2;
	int REC_MODE_SCREEN_SHOT 	= 3;
	
	// Pending intent for the alarm manager
	PendingIntent pi;
	// Holds the registered boradcaster
	BroadcastReceiver br;
	// Alarm manager object
	AlarmManager am;

	
	/// Sounds
	int SelectedSound;				// Holds the selected sound
	int soundID = 1;
	SoundPool soundPool;
	HashMap<Integer, Integer> soundPoolMap;
	
	Handler handler = new Handler();
	
	protected int index;
	private int currentapiVersion;

	/**
	 * Shows the scare screen once the selected time has passed
	 */
	final Runnable RaiseScare = new Runnable() 
	{
		public void run() 
		{
			// Uses the application context with NEW_TASK because Btn_Scare finishes this activity
			// before the delay ends. The handler still runs the post on the main thread
			// afterwards.
			Intent intent = new Intent(getApplicationContext(), ScareActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			MainActivity.this.overridePendingTransition(0, 0);
			getApplicationContext().startActivity(intent);
		};
	};
	
	/**
	 * Starts the background recorder once the record time has passed
	 */
	final Runnable RaiseRec = new Runnable() 
	{
		public void run() 
		{
			// Uses the application context because this activity may already be finished when the
			// post runs.
			Intent i = new Intent(getApplicationContext(), BackgroundRecorder.class);
			getApplicationContext().startService(i);
		};
	};

	

	/**
	 * onCreate - Main creation
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read preference object
		prefrences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
       
		
		// Set the start page
		setContentView(R.layout.main);
		
		
		// Initialize the text
		textView = (TextView) findViewById(getResources().getIdentifier("statusText",                               
                "id", "com.ObreVel.ScaryFun.free"));

			/*
			 * 		Startup Services:
			 * 			1. The alarm manager
			 */
		
		// Create alarm reciever intent
	Intent alarmIntent = new Intent(getApplicationContext(), AlarmReciever.class);
	AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		

		/// Controls
		Spn_Sounds	= (Spinner) findViewById(R.id.spn_sounds);
		Spn_Times	= (Spinner) findViewById(R.id.spn_times);
		IV_SelectPic	= (ImageView) findViewById(R.id.img_select_indicator);
		IV_SelectPic.setBackgroundResource(R.drawable.coverflow_back_pat_indic_selected);
			
        // The hardware volume keys then control the music stream used by the sound preview.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

		
		
		// Setup the CoverFlow Showcase
		CoverFlow reflectingCoverFlow = (CoverFlow) findViewById(
				getResources().getIdentifier("coverflowReflect",                                
                                    "id", "com.ObreVel.ScaryFun.free")
			);
		// The cover flow view is looked up by name through getIdentifier. The package string must
		// match the resource package, or the id is 0 and the view is null.
		setupCoverFlow(reflectingCoverFlow, true);

		
		// Check if this is the first run
		if(prefrences.getBoolean("FirstRun_1.5.2", false) == false)
		{
			// Runs once per install for this key. Renaming the key makes existing installs run
			// this block again.
			SharedPreferences.Editor editor = prefrences.edit();
			editor.putBoolean("FirstRun_1.5.2",true);
			// Set the default value for Pic vibration and Phone Vibrating
			editor.putBoolean("EnableVibrate_Pic", false);
			editor.putBoolean("EnableVibrate_Phone", false);

			// Detect the resoultion
			//Get an instance of WindowManager
			WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
			//Get an instance of Display
			Display display = wm.getDefaultDisplay();
			// Get the device resoultion
			editor.putInt("Res_X", display.getWidth());  
			// Res_X and Res_Y are stored only here, so they reflect the orientation at first
			// launch.
			editor.putInt("Res_Y", display.getHeight());
			
			// This method commits its own editor. Its key differs from the outer editor's keys, so
			// neither commit overwrites the other.
			CheckCamAvailable();
			
			// Commit the changings
			editor.commit();
			Log.d("Initial","App Started");

			// Show up a Dialog with an introduction about the project
			// for user to know what it is all about.
			Dialog splashDialog = new SplashDialog(MainActivity.this);
			splashDialog.show();
		}
		

		// Resource ids are never 0, so 0 means no picture has been stored yet. The first picture
		// becomes the default.
		if (prefrences.getInt("SelectedImage", 0) == 0)
		{
			SharedPreferences.Editor editor = prefrences.edit();
			editor.putInt("PictureIndex", 0);
			editor.putInt("SelectedImage", R.drawable.p1);
			editor.commit();
		}
		
		SharedPreferences.Editor editor = prefrences.edit();
		// Every launch resets REC_MODE to none (0). Btn_Scare starts no recorder unless REC_MODE
		// is written again after this.
		editor.putInt("REC_MODE", REC_MODE_NONE);
        editor.commit();
        
        /**
         *     Sound pool configration
         */
		
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC , 100);
        soundPoolMap = new HashMap<Integer, Integer>();  
        
        // Add the buttons

        Btn_PlaySounds = (Button) findViewById(R.id.btn_play_button);
        Btn_Scare = (Button) findViewById(R.id.btn_Scare);
        Btn_Scare_ByGame = (Button) findViewById(R.id.btn_Scare_with_game);
        Btn_Scare_ByCamera= (Button) findViewById(R.id.btn_Scare_By_Camera);
        
        Btn_PlaySounds.setOnClickListener(new android.view.View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				// Plays the last stored sound resource id.
				MediaPlayer mp = MediaPlayer.create(getApplicationContext(),prefrences.getInt("SelectedSound", 0));
		    		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer player) {
						player.release();
					}
				});
		    		mp.start();
			}
		});
                
        
        Btn_Scare.setOnClickListener(new android.view.View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				// Removing first keeps a single scare pending when the button is pressed more than
				// once.
				handler.removeCallbacks(RaiseScare);
				handler.postDelayed(RaiseScare, SelectedTime);
				if (prefrences.getInt("REC_MODE", 0)!= REC_MODE_NONE && prefrences.getInt("REC_MODE", 0)!= REC_MODE_SCREEN_SHOT)
				{
					handler.removeCallbacks(RaiseRec);
					// Example for time position 3: the recorder is posted at 15000 ms and the
					// scare at 30000 ms, so recording begins 15 s earlier.
					handler.postDelayed(RaiseRec, prefrences.getInt("RecTime", 0));
				}

	    		Toast.makeText(getApplicationContext(), "Scare Started!", Toast.LENGTH_SHORT).show();
				// The activity ends right after posting, but the posts still run later.
				// overridePendingTransition(0, 0) right after finish suppresses the exit
				// animation.
				finish();
				overridePendingTransition(0, 0);
			}

		});
	
        
      Btn_Scare_ByGame.setOnClickListener(new android.view.View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				Dialog SelectGameDialog = new SelectGame(MainActivity.this);
				SelectGameDialog.show();
				Toast.makeText(getApplicationContext(), "Choose your Game:", Toast.LENGTH_SHORT).show();
			}
     
      });
        
        
        
      Btn_Scare_ByCamera.setOnClickListener(new android.view.View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				Dialog getFullDialog = new GetFullDialog(MainActivity.this);
				getFullDialog.show();
				Toast.makeText(getApplicationContext(), "This feature, only available in Full version mode!", Toast.LENGTH_SHORT).show();
			}
     
      });


  
		// Setup the spinners
        SetupSpinners();
        
	}
	
	/**
	 * On API 9 and up, stores the front camera index as Camera_ID; below that, nothing is written.
	 * With no front camera 0 is stored, so 0 covers both that case and a front camera at index 0.
	 */
	private void CheckCamAvailable() {
		SharedPreferences.Editor Editor = prefrences.edit();
		/* 	Find and record the front camera ID - if available
		*/         
		// If the current api version is 2.3 and higher
		// then we can detect the camera ID.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
			cameraId = findFrontFacingCamera();
		    if (cameraId < 0) 
		    {
		    	// If there is no camera, we set the application to ignore it
		    	Editor.putInt("Camera_ID", 0);
		    }
			else
			{
				Editor.putInt("Camera_ID", cameraId);
			}
		}         
        Editor.commit();
		}
	
	private int cameraId;
	
	
	
	/**
	 * SetupSpinners - initialize the spinner component
	 */
	private void SetupSpinners(){
		// Select the last index of spinners
		Spn_Sounds.setSelection(prefrences.getInt("SoundIndex", 0));
		// The listeners are attached after setSelection, yet Spinner still reports the initial
		// selection once laid out. That report fills SelectedSound and SelectedTime from the
		// stored indexes.
		Spn_Times.setSelection(prefrences.getInt("TimeIndex", 0));
		
		
		/* Sound Selector
		 * 
		 */
		// Add the selection lisetener
		Spn_Sounds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				
				// Positions 0-4 map to raw sound resources, with soundID set alongside.
				switch (position){
				case 0:
					soundID = 1;
					SelectedSound = R.raw.s01_man_scream1;

			      break;
				case 1:
					soundID = 2;
					SelectedSound = R.raw.s02_man_scream2;
				      break;
				case 2:
					soundID = 12;
					SelectedSound = R.raw.s12_woman_scream3;
				      break;
				case 3:
					soundID = 16;
					SelectedSound = R.raw.s16_baby_scream;
				      break;
				case 4:
					soundID = 24;
					SelectedSound = R.raw.s24_monster1;
				      break;
				// Position 5 is the store entry. Resetting to 0 makes the spinner report position
				// 0 again.
				case 5:
					// Go and get full
					Spn_Sounds.setSelection(0);
					Uri uri = Uri.parse("market://details?id=com.ObreVel.ScaryFun");
					Intent it = new Intent(Intent.ACTION_VIEW,uri);
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getApplicationContext().startActivity(it);	

				      break;
			}
	// Write the new index
				if (SelectedSound != 0){
				// SelectedSound is 0 only before any real sound choice, so nothing is stored until
				// then.
				SharedPreferences.Editor Editor = prefrences.edit();
				Editor.putInt("SelectedSound", SelectedSound);
				Editor.putInt("SoundIndex", position);
				Editor.commit();
				}
			}
	
				
			@Override
				public void onNothingSelected(AdapterView<?> arg0) {}
			});
		
		/* Time selector
		 * 
		 */
		// Add the selection lisetener
		Spn_Times.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				SharedPreferences.Editor Editor = prefrences.edit();
				
				// Positions 0-8 map to delays from 5 s to 10 min, in ms. RecTime starts the
				// recorder before the scare: at 0 for the two shortest, 10 s earlier at 15 s, 15 s
				// earlier at 30 s and 45 s, and 20 s earlier from 1 min up (60000 - 40000).
				switch (position){
				case 0:
					// 5 sec
					Editor.putInt("SelectedTime", 5000);
					Editor.putInt("RecTime", 0);
					SelectedTime = 5000;
			      break;
				case 1:
					// 10 sec
			    	Editor.putInt("SelectedTime", 10000);
			    	Editor.putInt("RecTime", 0);
			    	SelectedTime = 10000;
				      break;
				case 2:
					// 15 sec
					Editor.putInt("SelectedTime", 15000);
					Editor.putInt("RecTime", 5000);
					SelectedTime = 15000;
				      break;
				case 3:
					// 30 sec
				    Editor.putInt("SelectedTime", 30000);
				    Editor.putInt("RecTime", 15000);
				    SelectedTime = 30000;

				      break;
					case 4:
					// 45 sec
				    Editor.putInt("SelectedTime", 45000);
				    Editor.putInt("RecTime", 30000);
				    SelectedTime = 45000;

				      break;
				case 5:
					// 1min
						Editor.putInt("SelectedTime", 60000);
						Editor.putInt("RecTime", 40000);
						SelectedTime = 60000;

				      break;
				case 6:
					// 2min
					Editor.putInt("SelectedTime", 120000);
					Editor.putInt("RecTime", 100000);
					SelectedTime = 120000;

				      break;
				case 7:
					// 4min
					Editor.putInt("SelectedTime", 240000);
					Editor.putInt("RecTime", 220000);
					SelectedTime = 240000;

				      break;
				case 8:
					// 10min
					Editor.putInt("SelectedTime", 600000);
					Editor.putInt("RecTime", 580000);
					SelectedTime = 600000;
				      break;
			}
				// A position outside 0-8 writes no times, so the last stored values stay in place.
				Editor.commit();
				
				// Write the new index
				Editor = prefrences.edit();
				// SetupSpinners restores TimeIndex on the next launch.
				Editor.putInt("TimeIndex", position);
				Editor.commit();
			}

			@Override
				public void onNothingSelected(AdapterView<?> arg0) {}
			});
		
		
	}
	
	
	
	/**
	 * Setup the System Cover flow
	 */
	private void setupCoverFlow(CoverFlow mCoverFlow, boolean reflect) {
		BaseAdapter coverImageAdapter;
		if(reflect) {
			// The reflecting adapter wraps the plain resource adapter.
			coverImageAdapter = new ReflectingImageAdapter(new ResourceImageAdapter(this));
		} else {
			coverImageAdapter = new ResourceImageAdapter(this);
		}
		
		mCoverFlow.setAdapter(coverImageAdapter);
		// Get the last index from the memory
		mCoverFlow.setSelection(prefrences.getInt("PictureIndex", 0), true);
		// Set the lisetener
		setupListeners(mCoverFlow);
	}
	
	
	/**
	 * Sets the click and selection listeners of the cover flow
	 * @param mCoverFlow
	 */
	private void setupListeners( CoverFlow mCoverFlow ) {
		mCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// id + 1 gives a 1-based number for display.
				textView.setText("Selected Item : " + String.valueOf(id+1));
				
				IV_SelectPic.setBackgroundResource(R.drawable.coverflow_back_pat_indic_selected);
				
				// Positions 0-4 map to p1-p5. Position 5 stores p1 as the picture and opens the
				// store page.
				switch(position){
				case 0:
					SelectedPicture = R.drawable.p1;
			    break;
				case 1:
					SelectedPicture = R.drawable.p2;
			    break;
				
				case 2:
					SelectedPicture = R.drawable.p3;
				break;
				
				case 3:
					SelectedPicture = R.drawable.p4;
				break;	
				case 4:
					SelectedPicture = R.drawable.p5;
				break;
				
				case 5:
					// Make a default value to the select picture
					SelectedPicture = R.drawable.p1;
					
					// Go and get full
					Uri uri = Uri.parse("market://details?id=com.ObreVel.ScaryFun");
					Intent it = new Intent(Intent.ACTION_VIEW,uri);
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getApplicationContext().startActivity(it);	
					
			    break;
				
				
				}
				
				    // Wite the new index
					SharedPreferences.Editor Editor = prefrences.edit();
					Editor.putInt("PictureIndex", position);
					Editor.putInt("SelectedImage", SelectedPicture);
					Editor.commit();
					Toast.makeText(getApplicationContext(), "Scary Pic selected!", Toast.LENGTH_SHORT).show();

			}
		});
		
		mCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Scrolling switches the indicator to the plain pattern and only a click restores
				// the selected one, so it marks an item that was actually picked.
				IV_SelectPic.setBackgroundResource(R.drawable.coverflow_back_pat_indic);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				IV_SelectPic.setBackgroundResource(R.drawable.coverflow_back_pat_indic);
			}
		});
	}
	
	  
	
	// Menu creation
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the main menu
		getSupportMenuInflater().inflate(R.menu.main, menu);
	    return(true);
		
	}
	
	// Menu
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Main page menu
		
		
		case (R.id.action_getfull):
			Dialog getfulldialog = new GetFullDialog(MainActivity.this);
			getfulldialog.show();
			break;
			
		case (R.id.action_contact_us):
			  final Intent feedbackintent = new Intent(this, Menu_SendFeedback.class);
		      startActivity(feedbackintent);
			break;
			
		case (R.id.action_rate_us):
			Dialog rateusdialog = new Menu_RatingDialog(MainActivity.this);
			rateusdialog.show();
			break;
			
		case (R.id.action_help):
			 final Intent helpintent = new Intent(this, Help.class);
		      startActivity(helpintent);
			break;
			
		case (R.id.action_about):
			  final Intent aboutintent = new Intent(this, About.class);
		      startActivity(aboutintent);
			break;
			
		case (R.id.action_setting):
			  final Intent settingsIntent = new Intent(this, Menu_Setting.class);
		      startActivity(settingsIntent);
			break;
		}
		// Returns false for every item, whether handled or not.
		return(false);
	} 

	  @Override
	  protected void onDestroy(){
		  super.onDestroy();
		  soundPool.release();
	  }
	  
	  
	  /**
	   * Returns the index of the first front-facing camera, or -1 if there is none.
	   */
	  private int findFrontFacingCamera() {
		    int cameraId = -1;
		    // Search for the front facing camera
		    int numberOfCameras = Camera.getNumberOfCameras();
		    for (int i = 0; i < numberOfCameras; i++) {
		      Camera.CameraInfo info = new Camera.CameraInfo();
		      Camera.getCameraInfo(i, info);
		      if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
		        cameraId = i;
		        Log.d("ScaryFun","Camera found");
		        
		        break;
		      }
		    }
		    return cameraId;
		  }

}
