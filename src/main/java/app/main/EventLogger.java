/*
 * Static helpers that send messages to Logcat at debug or error level, and show short toasts only
 * while AppConfig.debugMode is set.
 */
package app.main;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ac.swahilitoenglishtranslator.utils.AppConfig;

public class EventLogger {

    public static void logEvent(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * A message for the developer, shown only in debug mode.
     */
    public static void showMessage(Context context, String message) {
        // The flag is read on each call, so changing it takes effect at once.
        if (AppConfig.debugMode) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
