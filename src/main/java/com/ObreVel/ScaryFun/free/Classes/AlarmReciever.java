package com.ObreVel.ScaryFun.free.Classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Receiver for the alarm broadcast. Every broadcast only shows a short toast.
 */
public class AlarmReciever extends BroadcastReceiver
{
	@Override 
	public void onReceive(Context context, Intent intent)
	{
		Toast.makeText(context, "Alarm Launched", Toast.LENGTH_SHORT).show();
	}
	
	
    final Runnable delayPopup = new Runnable() { 
    	public void run() { 
    		

    	};
    };





}
