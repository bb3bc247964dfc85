package com.ObreVel.ScaryFun.free.Classes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.ObreVel.ScaryFun.free.R;

/**
 * The scare: the selected picture full screen with the selected sound. The phone vibrates and
 * the picture shakes when the settings ask for it.
 */
public class ScareActivity extends Activity {
	ImageView Img_ScarePic;
	MediaPlayer mp;
	private SharedPreferences prefrences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read preference object
		prefrences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Hide titlebar and status bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.scare);
		Img_ScarePic = (ImageView) findViewById(R.id.img_scare_pic);
		Img_ScarePic.setImageResource(prefrences.getInt("SelectedImage", R.drawable.p1));

		mp = MediaPlayer.create(getApplicationContext(), prefrences.getInt("SelectedSound", R.raw.s01_man_scream1));
		mp.start();

		if (prefrences.getBoolean("EnableVibrate_Phone", false))
		{
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(1500);
		}
		if (prefrences.getBoolean("EnableVibrate_Pic", false))
		{
			// A short sideways shake, repeated
			Animation shake = new TranslateAnimation(0, 30, 0, 0);
			shake.setDuration(1000);
			shake.setInterpolator(new CycleInterpolator(8));
			shake.setRepeatCount(2);
			Img_ScarePic.startAnimation(shake);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mp.release();
	}
}
