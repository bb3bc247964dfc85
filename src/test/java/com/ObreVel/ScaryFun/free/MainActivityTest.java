package com.ObreVel.ScaryFun.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.Window;
import android.widget.Spinner;
import android.widget.TextView;

import com.ObreVel.ScaryFun.free.Classes.MainActivity;
import com.ObreVel.ScaryFun.free.Classes.SplashDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

/**
 * The main screen, started as the launcher starts the app
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static final String STORE = "market://details?id=com.ObreVel.ScaryFun";

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app());
	}

	static MainActivity start() {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		idle(0);
		return activity;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static Intent nextStarted() {
		return shadowOf(app()).getNextStartedActivity();
	}

	static void select(Activity activity, int spinnerId, int position) {
		((Spinner) activity.findViewById(spinnerId)).setSelection(position);
		idle(0);
	}

	// The action bar's menu, which the window made through onCreateOptionsMenu
	static Menu optionsMenu(Activity activity) {
		Object panel = ReflectionHelpers.callInstanceMethod(activity.getWindow(), "getPanelState",
				ClassParameter.from(int.class, Window.FEATURE_OPTIONS_PANEL), ClassParameter.from(boolean.class, false));
		return ReflectionHelpers.getField(panel, "menu");
	}

	static void clickMenu(Activity activity, int itemId) {
		optionsMenu(activity).performIdentifierAction(itemId, 0);
		idle(0);
	}

	// Robolectric's MediaPlayer prepares only the sources it is told of
	static void knownSound(int sound) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + sound),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void start_showsMainScreenWithItsMenu() {
		MainActivity activity = start();
		assertTrue(activity.findViewById(R.id.coverflowReflect) instanceof CoverFlow);
		Menu menu = optionsMenu(activity);
		assertEquals(6, menu.size());
		assertEquals(activity.getString(R.string.help), menu.findItem(R.id.action_help).getTitle());
	}

	@Test
	public void firstRun_storesDefaultsAndShowsSplashOnce() {
		start();
		assertFalse(prefs().getBoolean("EnableVibrate_Pic", true));
		assertFalse(prefs().getBoolean("EnableVibrate_Phone", true));
		assertTrue(prefs().getInt("Res_X", 0) > 0 && prefs().getInt("Res_Y", 0) > 0);
		assertTrue(prefs().contains("Camera_ID"));
		Dialog splash = ShadowDialog.getLatestDialog();
		assertTrue(splash instanceof SplashDialog && splash.isShowing());
		splash.findViewById(R.id.btn_splash_OK).performClick();
		assertFalse(splash.isShowing());

		start();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void coverClick_storesPictureAndSixthOpensStore() {
		MainActivity activity = start();
		CoverFlow coverFlow = (CoverFlow) activity.findViewById(R.id.coverflowReflect);
		coverFlow.performItemClick(null, 2, coverFlow.getAdapter().getItemId(2));
		assertEquals(R.drawable.p3, prefs().getInt("SelectedImage", 0));
		assertEquals(2, prefs().getInt("PictureIndex", 0));
		assertEquals("Selected Item : 3", ((TextView) activity.findViewById(R.id.statusText)).getText().toString());
		assertEquals(R.drawable.coverflow_back_pat_indic_selected,
				shadowOf(activity.findViewById(R.id.img_select_indicator).getBackground()).getCreatedFromResId());

		assertEquals(6, coverFlow.getCount());
		coverFlow.performItemClick(null, 5, coverFlow.getAdapter().getItemId(5));
		assertEquals(STORE, nextStarted().getDataString());
	}

	@Test
	public void soundSpinner_storesScreamAndSixthOpensStore() {
		MainActivity activity = start();
		select(activity, R.id.spn_sounds, 3);
		assertEquals(R.raw.s16_baby_scream, prefs().getInt("SelectedSound", 0));
		assertEquals(3, prefs().getInt("SoundIndex", 0));

		select(activity, R.id.spn_sounds, 5);
		assertEquals(STORE, nextStarted().getDataString());
		assertEquals(0, ((Spinner) activity.findViewById(R.id.spn_sounds)).getSelectedItemPosition());
		assertEquals(0, prefs().getInt("SoundIndex", -1));
		assertEquals(R.raw.s01_man_scream1, prefs().getInt("SelectedSound", 0));
	}

	@Test
	public void timeSpinner_storesDelayAndRecordTime() {
		MainActivity activity = start();
		select(activity, R.id.spn_times, 3);
		assertEquals(30000, prefs().getInt("SelectedTime", 0));
		assertEquals(15000, prefs().getInt("RecTime", 0));
		assertEquals(3, prefs().getInt("TimeIndex", 0));

		// The stored index comes back on the next start
		Spinner times = (Spinner) start().findViewById(R.id.spn_times);
		assertEquals(3, times.getSelectedItemPosition());
	}

	@Test
	public void playButton_playsStoredSound() {
		knownSound(R.raw.s12_woman_scream3);
		ShadowMediaPlayer[] created = new ShadowMediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = shadow);
		MainActivity activity = start();
		select(activity, R.id.spn_sounds, 2);
		activity.findViewById(R.id.btn_play_button).performClick();
		assertEquals(ShadowMediaPlayer.State.STARTED, created[0].getState());
		assertEquals(R.raw.s12_woman_scream3, created[0].getSourceResId());
		idle(1000);
		assertEquals(ShadowMediaPlayer.State.END, created[0].getState());
	}
}
