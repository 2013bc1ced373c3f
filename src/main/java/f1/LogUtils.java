/*
 * Forwards tagged messages to android.util.Log, log() at error level and logDebug() at debug
 * level.
 */
package f1;

import android.util.Log;

public class LogUtils {

    public static void log(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
