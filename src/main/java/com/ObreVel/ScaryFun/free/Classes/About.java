package com.ObreVel.ScaryFun.free.Classes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.ObreVel.ScaryFun.free.R;

/**
 * Info screen with two buttons, each opening a store details page for a package id through a
 * market URI.
 */
public class About extends Activity {
	Button Btn_2DVolume;
	Button Btn_ScaryFunFull;
	Handler handler = new Handler();
	private SharedPreferences prefrences;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read preference object
		prefrences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
		setContentView(R.layout.about);
		Btn_2DVolume = (Button) findViewById(R.id.btn_2dButton);
		Btn_ScaryFunFull = (Button) findViewById(R.id.btn_scaryfun_full);
		
		// ACTION_VIEW on a market URI is handled by whichever app claims that scheme.
		// startActivity throws ActivityNotFoundException when no app does.
		Btn_2DVolume.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse("market://details?id=com.DigitalDreams.DDVolumePlus");
				Intent it = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(it);				
			}
		});
		Btn_ScaryFunFull.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse("market://details?id=com.ObreVel.ScaryFun");
				Intent it = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(it);
			}
		});
		
	}

	
	
}
