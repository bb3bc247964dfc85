package com.ObreVel.ScaryFun.free.Classes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ObreVel.ScaryFun.free.R;

/**
 * Feedback screen. Send hands the message to an e-mail app.
 */
public class Menu_SendFeedback extends Activity {
	EditText Edt_Message;
	Button Btn_Send;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_feedback);
		Edt_Message = (EditText) findViewById(R.id.edt_message);
		Btn_Send = (Button) findViewById(R.id.btn_send);

		Btn_Send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent it = new Intent(Intent.ACTION_SEND);
				it.setType("message/rfc822");
				it.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.feedback_email) });
				it.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
				it.putExtra(Intent.EXTRA_TEXT, Edt_Message.getText().toString());
				startActivity(Intent.createChooser(it, getString(R.string.contact_us)));
			}
		});
	}
}
