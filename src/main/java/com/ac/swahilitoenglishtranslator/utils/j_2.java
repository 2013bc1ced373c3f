package com.ac.swahilitoenglishtranslator.utils;

import android.util.Log;

/**
 * Writes one debug line under the quiz tag.
 */
public class j_2 {

    public static void a(String message) {
        Log.d("Quiz", message);
    }
}
