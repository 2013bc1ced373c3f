package com.ac.swahilitoenglishtranslator;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;

import com.ac.swahilitoenglishtranslator.utils.AppOpenManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import api.TranslationApiClient;
import app.main.ApiClient;
import app.main.EventLogger;
import app.main.PrefsManager;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets up what the screens read first: the preferences, the server addresses, the ad settings
 * and the app-open ad.
 */
public class SwahiliTranslatorApp extends Application {

    /**
     * The game last started: 0 for the quiz, 1 for the missing-letter game. QuizResultActivity
     * reads it to choose what "play again" opens.
     */
    public static int gameType = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        PrefsManager.initPrefs(this);
        ApiClient.baseUrl = getString(R.string.BASE_URL1);
        TranslationApiClient.baseUrl = getString(R.string.translate_base_url);
        fetchAdsSettings();
        new AppOpenManager(this);
    }

    /**
     * Asks the ad-settings server once for this package's settings and saves each returned field
     * under its own name. Without an answer the stored values stay as they were.
     */
    void fetchAdsSettings() {
        JsonObject request = new JsonObject();
        request.addProperty("package", getPackageName());
        RequestBody body = RequestBody.create(request.toString(), MediaType.get("application/json"));
        ApiClient.createAdsSettingsApi().getAdsSettings(body).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                if (response.body() == null || !response.body().isJsonObject()) {
                    EventLogger.logError("ADS_SETTINGS", "no settings, code " + response.code());
                    return;
                }
                for (Map.Entry<String, JsonElement> field : response.body().getAsJsonObject().entrySet()) {
                    PrefsManager.saveString(field.getKey(), field.getValue().getAsString());
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                EventLogger.logError("ADS_SETTINGS", "" + t.getMessage());
            }
        });
    }

    /**
     * Plays a short raw sound once. action and screen only name the call in the log; a sound that
     * cannot be played is logged and skipped, so the game goes on.
     */
    public static void playSound(Context context, int soundId, String action, String screen) {
        try {
            MediaPlayer player = MediaPlayer.create(context, soundId);
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception e) {
            EventLogger.logError(screen, action + " sound failed: " + e);
        }
    }
}
