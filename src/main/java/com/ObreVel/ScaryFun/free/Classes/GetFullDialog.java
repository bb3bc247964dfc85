package com.ObreVel.ScaryFun.free.Classes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.ObreVel.ScaryFun.free.R;

/**
 * Dialog offering the full version. Its button opens the store page and closes the dialog.
 */
public class GetFullDialog extends Dialog {
	Button Btn_GetFull;
	SharedPreferences prefrences;
	Context cont;
	

	public GetFullDialog(Context context) {
		super(context);
		cont = context;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hide titlebar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.getfull_dialog);
		
		// Read preference object
		prefrences = PreferenceManager.getDefaultSharedPreferences(cont);
		
		Btn_GetFull = (Button) findViewById(R.id.btn_location_OK);

		Btn_GetFull.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				
				Uri uri = Uri.parse("market://details?id=com.ObreVel.ScaryFun");
				Intent it = new Intent(Intent.ACTION_VIEW,uri);
				
				// The start goes through the context passed to the constructor and adds no
				// NEW_TASK flag, so that context should be an Activity.
				cont.startActivity(it);	
				dismiss();
			}

		});
		
	}
	}
