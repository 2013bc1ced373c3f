package com.ac.swahilitoenglishtranslator.utils;

import android.util.Log;

/**
 * Writes one debug line under the quiz tag.
 */
public class QuizLogger {

    public static void log(String message) {
        Log.d("Quiz", message);
    }
}
