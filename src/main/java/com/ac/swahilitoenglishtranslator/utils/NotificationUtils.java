/*
 * Schedules a repeating daily broadcast that carries a word pair, and posts the notification for
 * it. The first setDailyAlarm picks a random dictionary word, formats it as "English : Swahili"
 * and passes it to the second. The second builds the PendingIntent and registers it with
 * AlarmManager. showNotification creates the channel when needed and posts under the fixed id 1,
 * so each new notification replaces the last.
 */
package com.ac.swahilitoenglishtranslator.utils;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.ListItem;
import com.ac.swahilitoenglishtranslator.ui.SwahiliSplashActivity;

import java.util.Calendar;

import database.DatabaseHelper;

/**
 * Daily word alarms and the notification they show.
 */
public class NotificationUtils {

    static final String CHANNEL_ID = "daily_words";

    /**
     * Sets the daily alarm with one random word from the bundled dictionary.
     */
    public static void setDailyAlarm(Context context, Class<?> receiver, int hour, int minute) {
        // The database is opened for this one lookup and closed before the alarm is set.
        DatabaseHelper database = new DatabaseHelper(context);
        ListItem word = database.getRandomWord();
        database.close();
        setDailyAlarm(context, receiver, word.EnglishWord + " : " + word.SwahiliWord, hour, minute);
    }

    /**
     * Repeats every day at hour:minute, starting today or tomorrow when that time has passed. The
     * words travel as the "wod" extra; each time of day has its own alarm.
     */
    public static void setDailyAlarm(Context context, Class<?> receiver, String words, int hour, int minute) {
        Intent intent = new Intent(context, receiver).putExtra("wod", words);
        // The request code is the minute of the day, so 8:30 gives 510. Alarms at different times
        // stay separate, while setting the same time again replaces the old alarm, and
        // FLAG_UPDATE_CURRENT replaces its words.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, hour * 60 + minute, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        // A time already past today moves to tomorrow: at 9:00, asking for 8:30 schedules tomorrow
        // at 8:30. A time equal to now also counts as past.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Inexact repeating lets the system shift delivery to batch alarms. RTC_WAKEUP wakes the
        // device at the wall-clock time.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Shows the words; a tap opens the app.
     */
    public static void showNotification(Context context, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; creating one again with the same id has no
        // further effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.daily_words_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A tap opens the splash screen, and setAutoCancel then removes the notification.
        PendingIntent openApp = PendingIntent.getActivity(context, 0,
                new Intent(context, SwahiliSplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(openApp)
                .setAutoCancel(true);
        manager.notify(1, builder.build());
    }
}
