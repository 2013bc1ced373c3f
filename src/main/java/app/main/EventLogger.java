package app.main;

import android.content.Context;

public class EventLogger {

    public static void logEvent(String title, String value) {
    }

    public static void logError(String errorCode, String failedReason) {
    }

    public static void showMessage(Context context, String message) {
    }
}
