package com.ObreVel.ScaryFun.free.Classes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;

import com.ObreVel.ScaryFun.free.R;

/**
 * Dialog listing the games. A choice stores its picture as SelectedGame and starts the Game page.
 */
public class SelectGame extends Dialog {
	Context cont;

	public SelectGame(Context context) {
		super(context);
		cont = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hide titlebar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.select_game);

		findViewById(R.id.btn_game1).setOnClickListener(new GameListener(R.drawable.game1));
		findViewById(R.id.btn_game2).setOnClickListener(new GameListener(R.drawable.game2));
	}

	/**
	 * Starts the game whose picture is given
	 */
	class GameListener implements View.OnClickListener {
		final int gamePicture;

		GameListener(int gamePicture) {
			this.gamePicture = gamePicture;
		}

		@Override
		public void onClick(View arg0) {
			SharedPreferences prefrences = PreferenceManager.getDefaultSharedPreferences(cont);
			prefrences.edit().putInt("SelectedGame", gamePicture).commit();
			cont.startActivity(new Intent(cont, Game.class));
			dismiss();
		}
	}
}
