/*
 * Handles the daily notification alarm and boot broadcasts: on boot it re-schedules the alarm for
 * 9:30 and stops; any other delivery shows a "Learn New Words" notification with the intent's
 * "wod" extra as text.
 */
package com.ac.swahilitoenglishtranslator.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {
    String logTag = "DualAlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action skips the boot check and falls through to the notification.
        if (intent.getAction() != null && context != null) {
            if (intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
                Log.d(logTag, "onReceive: BOOT_COMPLETED");
                // reset the alarm here
                NotificationUtils.setDailyAlarm(context, AlarmReceiver.class, 9, 30);
                return;
            }
        }
        Log.d(logTag, "onReceive: " + intent.getStringExtra("wod"));
        NotificationUtils.showNotification(context, "Learn New Words", intent.getStringExtra("wod"));
    }
}
