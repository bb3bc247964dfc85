package com.ObreVel.ScaryFun.free.Classes;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.ObreVel.ScaryFun.free.R;

/**
 * Introduction shown on the first run. Its button closes it.
 */
public class SplashDialog extends Dialog {
	Button Btn_OK;

	public SplashDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hide titlebar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.splash_dialog);

		Btn_OK = (Button) findViewById(R.id.btn_splash_OK);
		Btn_OK.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
	}
}
