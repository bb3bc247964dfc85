package com.ObreVel.ScaryFun.free.Classes;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ObreVel.ScaryFun.free.R;

/**
 * Settings screen: the picture shake and phone vibration switches, kept in the default
 * preferences as EnableVibrate_Pic and EnableVibrate_Phone.
 */
public class Menu_Setting extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
