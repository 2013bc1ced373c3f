package com.ac.swahilitoenglishtranslator.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads bundled asset files.
 */
public class AssetUtils {

    /**
     * Returns the whole text of the asset, or null when it cannot be read.
     */
    public static String readText(Context context, String fileName) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            Log.e("Assets", "cannot read " + fileName, e);
            return null;
        }
        return text.toString();
    }
}
