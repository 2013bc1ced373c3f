/*
 * Robolectric tests that drive the ad code paths through real activities and the app class. Ad
 * unit ids are written to PrefsManager before a screen is built, and the main looper is then idled
 * so queued ad callbacks run before the assertions. One test starts a local HTTP server from
 * AdsSettingsServer, points ApiClient.baseUrl at it and waits until every field of the served
 * settings file is stored in prefs. The app-open test runs the androidx startup provider so the
 * process lifecycle that AppOpenManager observes is in place.
 */
package com.ac.swahilitoenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.startup.InitializationProvider;

import com.ac.swahilitoenglishtranslator.ui.FavouritListActivity;
import com.ac.swahilitoenglishtranslator.ui.SwahiliMainActivity_New;
import com.ac.swahilitoenglishtranslator.ui.SwahiliSplashActivity;
import com.ac.swahilitoenglishtranslator.utils.AppConfig;
import com.ac.swahilitoenglishtranslator.utils.AppOpenManager;
import com.google.android.gms.ads.AdView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.Map;

import app.main.ApiClient;
import app.main.PrefsManager;
import server.AdsSettingsServer;

/**
 * The ad flows on the stand-in ad SDK: the splash hand-over, banners, the ad settings fetched from
 * the stand-in ad-settings server, and the app-open ad on a process start.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void splashHandsOverToMainScreenWithNoFillAndWithALoadedInterstitial() {
        // A stored id that is not a test id gets no fill, so the splash falls back to its native ad
        // (id "0", no fill too) and then opens the main screen.
        PrefsManager.saveString(PrefsManager.admobInterstitialIdKey, "ca-app-pub-0000000000000000/1");
        // Run twice with different stored ids, to check that both branches end on the same screen.
        assertHandsOverToMainScreen();

        // With the AppConfig interstitial id the splash must still reach the main screen, this
        // time along the path where an interstitial has loaded.
        PrefsManager.saveString(PrefsManager.admobInterstitialIdKey, AppConfig.admobInterstitialAdUnitId);
        assertHandsOverToMainScreen();
    }

    @Test
    public void bannerWithATestIdFillsItsContainerAndAnyOtherIdLeavesItEmpty() {
        PrefsManager.saveString(PrefsManager.admobBannerIdKey, AppConfig.admobBannerAdUnitId);
        FrameLayout filled = Robolectric.buildActivity(FavouritListActivity.class).setup().get().findViewById(R.id.bannerAds);
        // Idling runs the queued ad-load callbacks, which add the AdView to the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, filled.getChildCount());
        assertTrue(filled.getChildAt(0) instanceof AdView);

        PrefsManager.saveString(PrefsManager.admobBannerIdKey, "ca-app-pub-0000000000000000/1");
        // A fresh activity is built so the banner code reads the newly stored id.
        FrameLayout empty = Robolectric.buildActivity(FavouritListActivity.class).setup().get().findViewById(R.id.bannerAds);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, empty.getChildCount());
    }

    @Test
    public void adSettingsFromTheServerLandInPrefsUnderTheirOwnNames() throws Exception {
        // The expected values are read from the same file the server serves, so the test follows
        // any edit to that file.
        JsonObject settings = JsonParser.parseString(Files.readString(AdsSettingsServer.settingsFile)).getAsJsonObject();
        // Port 0 lets the system choose a free port, which is read back from the server's address
        // below.
        HttpServer server = AdsSettingsServer.start(0);
        try {
            ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            ((SwahiliTranslatorApp) RuntimeEnvironment.getApplication()).fetchAdsSettings();
            // The fetch finishes asynchronously, so the loop idles and sleeps in 25 ms steps, up
            // to 200 rounds (about five seconds), and stops as soon as every key is present.
            for (int i = 0; i < 200 && !allStored(settings); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
        } finally {
            // Stopped in finally so the port is released even when the fetch or the wait throws.
            server.stop(0);
        }
        for (Map.Entry<String, JsonElement> field : settings.entrySet()) {
            assertEquals(field.getKey(), field.getValue().getAsString(), PrefsManager.getStringPref(field.getKey()));
        }
        // Besides the raw fields, each ad id key must hold its AppConfig id after the fetch.
        assertEquals(AppConfig.admobBannerAdUnitId, PrefsManager.getStringPref(PrefsManager.admobBannerIdKey));
        assertEquals(AppConfig.admobInterstitialAdUnitId, PrefsManager.getStringPref(PrefsManager.admobInterstitialIdKey));
        assertEquals(AppConfig.admobNativeAdUnitId, PrefsManager.getStringPref(PrefsManager.admobNativeIdKey));
        assertEquals(AppConfig.admobAppOpenAdUnitId, PrefsManager.getStringPref(PrefsManager.admobAppOpenKey));
    }

    @Test
    public void processStartReachesAppOpenManagerWhichLoadsItsAd() {
        PrefsManager.saveString(PrefsManager.admobAppOpenKey, AppConfig.admobAppOpenAdUnitId);
        // The androidx startup provider initialises the process lifecycle that the manager listens
        // to.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.ac.swahilitoenglishtranslator.androidx-startup");
        // ProcessLifecycleOwner is one per test process: if an earlier test has started it, the new
        // observer hears ON_START at once; otherwise it does when the splash starts.
        AppOpenManager manager = new AppOpenManager((SwahiliTranslatorApp) RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SwahiliSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isAdAvailable());
    }

    private static boolean allStored(JsonObject settings) {
        for (Map.Entry<String, JsonElement> field : settings.entrySet()) {
            // Only presence is checked here; the values are compared after the waiting loop.
            if (!PrefsManager.prefs.contains(field.getKey())) {
                return false;
            }
        }
        return true;
    }

    private static void assertHandsOverToMainScreen() {
        SwahiliSplashActivity splash = Robolectric.buildActivity(SwahiliSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one activity start is expected, the main screen, with nothing queued after it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SwahiliMainActivity_New.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
