package com.ObreVel.ScaryFun.free;

import static com.ObreVel.ScaryFun.free.MainActivityTest.STORE;
import static com.ObreVel.ScaryFun.free.MainActivityTest.clickMenu;
import static com.ObreVel.ScaryFun.free.MainActivityTest.nextStarted;
import static com.ObreVel.ScaryFun.free.MainActivityTest.prefs;
import static com.ObreVel.ScaryFun.free.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ObreVel.ScaryFun.free.Classes.About;
import com.ObreVel.ScaryFun.free.Classes.GetFullDialog;
import com.ObreVel.ScaryFun.free.Classes.Help;
import com.ObreVel.ScaryFun.free.Classes.MainActivity;
import com.ObreVel.ScaryFun.free.Classes.Menu_RatingDialog;
import com.ObreVel.ScaryFun.free.Classes.Menu_SendFeedback;
import com.ObreVel.ScaryFun.free.Classes.Menu_Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dialogs and screens that the main screen's button and menu open
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	// Starts the screen that the given menu item opens
	static <T extends Activity> T open(int itemId, Class<T> screen) {
		clickMenu(start(), itemId);
		Intent intent = nextStarted();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void clickDialogButton(Class<? extends Dialog> type, int buttonId, String uri) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(type.isInstance(dialog) && dialog.isShowing());
		dialog.findViewById(buttonId).performClick();
		assertEquals(uri, nextStarted().getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void getFull_fromCameraButtonAndMenu_opensStore() {
		MainActivity activity = start();
		activity.findViewById(R.id.btn_Scare_By_Camera).performClick();
		clickDialogButton(GetFullDialog.class, R.id.btn_location_OK, STORE);

		clickMenu(activity, R.id.action_getfull);
		clickDialogButton(GetFullDialog.class, R.id.btn_location_OK, STORE);
	}

	@Test
	public void contactUs_sendsMessageByMail() {
		Menu_SendFeedback feedback = open(R.id.action_contact_us, Menu_SendFeedback.class);
		((EditText) feedback.findViewById(R.id.edt_message)).setText("Too scary");
		feedback.findViewById(R.id.btn_send).performClick();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Too scary", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(feedback.getString(R.string.feedback_email), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void rateUs_opensThisAppsStorePage() {
		clickMenu(start(), R.id.action_rate_us);
		clickDialogButton(Menu_RatingDialog.class, R.id.btn_rate_OK, "market://details?id=com.ObreVel.ScaryFun.free");
	}

	@Test
	public void help_showsHelpText() {
		Help help = open(R.id.action_help, Help.class);
		assertEquals(help.getString(R.string.help_text), ((TextView) help.findViewById(R.id.txt_help)).getText().toString());
	}

	@Test
	public void about_buttonsOpenStorePages() {
		About about = open(R.id.action_about, About.class);
		about.findViewById(R.id.btn_2dButton).performClick();
		assertEquals("market://details?id=com.DigitalDreams.DDVolumePlus", nextStarted().getDataString());
		about.findViewById(R.id.btn_scaryfun_full).performClick();
		assertEquals(STORE, nextStarted().getDataString());
	}

	@Test
	public void settings_switchesStoreVibrateFlags() {
		PreferenceActivity settings = open(R.id.action_setting, Menu_Setting.class);
		ListView list = settings.getListView();
		list.performItemClick(null, 1, 1);
		assertTrue(prefs().getBoolean("EnableVibrate_Phone", false));
		assertFalse(prefs().getBoolean("EnableVibrate_Pic", true));
		list.performItemClick(null, 0, 0);
		assertTrue(prefs().getBoolean("EnableVibrate_Pic", false));
	}
}
