package com.ObreVel.ScaryFun.free;

import static com.ObreVel.ScaryFun.free.MainActivityTest.app;
import static com.ObreVel.ScaryFun.free.MainActivityTest.idle;
import static com.ObreVel.ScaryFun.free.MainActivityTest.nextStarted;
import static com.ObreVel.ScaryFun.free.MainActivityTest.prefs;
import static com.ObreVel.ScaryFun.free.MainActivityTest.knownSound;
import static com.ObreVel.ScaryFun.free.MainActivityTest.select;
import static com.ObreVel.ScaryFun.free.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Vibrator;
import android.widget.ImageView;

import com.ObreVel.ScaryFun.free.Classes.AlarmReciever;
import com.ObreVel.ScaryFun.free.Classes.BackgroundRecorder;
import com.ObreVel.ScaryFun.free.Classes.Game;
import com.ObreVel.ScaryFun.free.Classes.MainActivity;
import com.ObreVel.ScaryFun.free.Classes.ScareActivity;
import com.ObreVel.ScaryFun.free.Classes.SelectGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The scare, the scare by game, the alarm receiver and the background recorder
 */
@RunWith(RobolectricTestRunner.class)
public class ScareTest {

	@Test
	public void scare_closesMainScreenAndRaisesScareAfterDelay() {
		MainActivity activity = start();
		select(activity, R.id.spn_times, 1);
		activity.findViewById(R.id.btn_Scare).performClick();
		assertEquals("Scare Started!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		idle(9000);
		assertNull(nextStarted());
		idle(1000);
		assertEquals(ScareActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void scareActivity_showsPicturePlaysSoundVibratesAndShakes() {
		knownSound(R.raw.s24_monster1);
		prefs().edit().putInt("SelectedImage", R.drawable.p4).putInt("SelectedSound", R.raw.s24_monster1).commit();
		ScareActivity scare = Robolectric.buildActivity(ScareActivity.class).setup().get();
		ImageView picture = (ImageView) scare.findViewById(R.id.img_scare_pic);
		assertEquals(R.drawable.p4, shadowOf(picture.getDrawable()).getCreatedFromResId());
		ShadowMediaPlayer player = shadowOf(ReflectionHelpers.<MediaPlayer>getField(scare, "mp"));
		assertEquals(State.STARTED, player.getState());
		assertEquals(R.raw.s24_monster1, player.getSourceResId());
		assertTrue(shadowOf(picture).getAnimations().isEmpty());
		assertFalse(shadowOf((Vibrator) scare.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

		prefs().edit().putBoolean("EnableVibrate_Phone", true).putBoolean("EnableVibrate_Pic", true).commit();
		scare = Robolectric.buildActivity(ScareActivity.class).setup().get();
		assertEquals(1, shadowOf((ImageView) scare.findViewById(R.id.img_scare_pic)).getAnimations().size());
		assertTrue(shadowOf((Vibrator) scare.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}

	@Test
	public void scareByGame_storesGameAndGameRaisesScare() {
		MainActivity activity = start();
		select(activity, R.id.spn_times, 0);
		activity.findViewById(R.id.btn_Scare_with_game).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof SelectGame);
		dialog.findViewById(R.id.btn_game2).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(R.drawable.game2, prefs().getInt("SelectedGame", 0));
		Intent game = nextStarted();
		assertEquals(Game.class.getName(), game.getComponent().getClassName());

		Game page = Robolectric.buildActivity(Game.class, game).setup().get();
		assertEquals(R.drawable.game2, shadowOf(page.findViewById(R.id.img_selected_game).getBackground()).getCreatedFromResId());
		idle(5000);
		assertEquals(ScareActivity.class.getName(), nextStarted().getComponent().getClassName());

		// Leaving the game before RecTime starts no recorder
		prefs().edit().putInt("REC_MODE", 1).putInt("RecTime", 5000).commit();
		Robolectric.buildActivity(Game.class, game).setup().destroy();
		idle(5000);
		assertNull(shadowOf(app()).getNextStartedService());
	}

	@Test
	public void alarmBroadcast_showsToast() {
		app().sendBroadcast(new Intent(app(), AlarmReciever.class));
		idle(0);
		assertEquals("Alarm Launched", ShadowToast.getTextOfLatestToast());
	}

	// REC_MODE is the full version's: only the test sets it, after the start resets it
	static Intent scareInMode(int mode) {
		MainActivity activity = start();
		select(activity, R.id.spn_times, 2);
		prefs().edit().putInt("REC_MODE", mode).commit();
		activity.findViewById(R.id.btn_Scare).performClick();
		idle(5000);
		return shadowOf(app()).getNextStartedService();
	}

	@Test
	public void recorder_recordsCameraIntoAppFileUntilAfterScare() {
		Intent started = scareInMode(1);
		assertEquals(BackgroundRecorder.class.getName(), started.getComponent().getClassName());
		ServiceController<BackgroundRecorder> controller = Robolectric.buildService(BackgroundRecorder.class, started);
		BackgroundRecorder recorder = controller.create().startCommand(0, 1).get();
		MediaRecorder mediaRecorder = ReflectionHelpers.getField(recorder, "mediaRecorder");
		ShadowMediaRecorder shadow = Shadow.extract(mediaRecorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
		assertEquals(MediaRecorder.VideoSource.CAMERA, shadow.getVideoSource());
		assertNotNull(shadow.getCamera());
		assertEquals(app().getFilesDir(), new File(shadow.getOutputPath()).getParentFile());

		// The scare comes 10 s after the recorder starts; recording ends shortly after it
		idle(10000);
		assertFalse(shadowOf(recorder).isStoppedBySelf());
		idle(5000);
		assertTrue(shadowOf(recorder).isStoppedBySelf());
		controller.destroy();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
	}

	@Test
	public void recorder_audioModeRecordsMicrophoneAndOtherModesRecordNothing() {
		Intent started = scareInMode(2);
		BackgroundRecorder recorder = Robolectric.buildService(BackgroundRecorder.class, started).create().startCommand(0, 1).get();
		ShadowMediaRecorder shadow = Shadow.extract(ReflectionHelpers.getField(recorder, "mediaRecorder"));
		assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
		assertNull(shadow.getCamera());

		assertNull(scareInMode(0));
		assertNull(scareInMode(3));
	}
}
