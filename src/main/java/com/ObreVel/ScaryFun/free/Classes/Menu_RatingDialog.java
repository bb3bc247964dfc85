package com.ObreVel.ScaryFun.free.Classes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.ObreVel.ScaryFun.free.R;

/**
 * Dialog asking for a rating. Its button opens this app's store page and closes the dialog.
 */
public class Menu_RatingDialog extends Dialog {
	Button Btn_Rate;
	Context cont;

	public Menu_RatingDialog(Context context) {
		super(context);
		cont = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hide titlebar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.rating_dialog);

		Btn_Rate = (Button) findViewById(R.id.btn_rate_OK);
		Btn_Rate.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse("market://details?id=" + cont.getPackageName());
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				cont.startActivity(it);
				dismiss();
			}
		});
	}
}
