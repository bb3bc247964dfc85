package com.ObreVel.ScaryFun.free.Classes;

import android.app.Activity;
import android.os.Bundle;

import com.ObreVel.ScaryFun.free.R;

/**
 * Help screen: how to choose and start a scare.
 */
public class Help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
