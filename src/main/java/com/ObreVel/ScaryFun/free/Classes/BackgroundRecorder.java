package com.ObreVel.ScaryFun.free.Classes;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records the victim until shortly after the scare: the front camera with sound in video capture
 * mode, the microphone in audio mode. The file goes in the app's own files folder.
 */
public class BackgroundRecorder extends Service {
	int REC_MODE_VIDEO_CAPTURE 	= 1;
	// How long recording goes on after the scare, in ms
	static final int REC_AFTER_SCARE = 5000;

	private Camera myCamera;
	private MediaRecorder mediaRecorder;
	boolean recording;
	Handler handler = new Handler();
	private SharedPreferences prefrences;

	final Runnable StopRec = new Runnable()
	{
		public void run()
		{
			// onDestroy releases the recorder and the camera
			stopSelf();
		};
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		prefrences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		mediaRecorder = new MediaRecorder();
		String name = "ScaryFun_" + System.currentTimeMillis();
		if (prefrences.getInt("REC_MODE", 0) == REC_MODE_VIDEO_CAPTURE)
		{
			myCamera = Camera.open(prefrences.getInt("Camera_ID", 0));
			myCamera.unlock();
			mediaRecorder.setCamera(myCamera);
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
			mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			name += ".mp4";
		}
		else
		{
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			name += ".3gp";
		}
		mediaRecorder.setOutputFile(new File(getFilesDir(), name).getPath());
		try {
			mediaRecorder.prepare();
			mediaRecorder.start();
			recording = true;
		} catch (IOException e) {
			Log.e("ScaryFun", "Recorder failed", e);
			stopSelf();
			return START_NOT_STICKY;
		}
		// The scare comes SelectedTime - RecTime after this start
		handler.removeCallbacks(StopRec);
		handler.postDelayed(StopRec, prefrences.getInt("SelectedTime", 0) - prefrences.getInt("RecTime", 0) + REC_AFTER_SCARE);
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(StopRec);
		if (mediaRecorder != null)
		{
			if (recording)
				mediaRecorder.stop();
			mediaRecorder.release();
			mediaRecorder = null;
		}
		if (myCamera != null)
		{
			myCamera.lock();
			myCamera.release();
			myCamera = null;
		}
	}
}
