/*
 * Static key-value store over one private SharedPreferences file, holding settings under the key
 * constants declared here. initPrefs must run before any save or get call, because every helper
 * dereferences the static prefs or prefsEditor fields, which are null until then. Each save writes
 * through one shared editor and commits at once, and each getter supplies its own fallback for
 * absent keys.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

    static String prefsFileName = "HindiBIBLENEW1";
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static String appNextIdKey = "APPNEXT_ID";
    public static String admobBannerIdKey = "admob_banner_id";
    public static String admobInterstitialIdKey = "admob_interstial_id";
    public static String admobNativeIdKey = "admob_native_id";
    public static String admobRewardedIdKey = "admob_reworded_id";
    public static String admobStatusKey = "admob_status";
    public static String admobNativeBannerKey = "admob_native_banner";
    public static String admobAppOpenKey = "admob_app_open";
    public static String ironSourceIdKey = "iornsource_id";
    public static String fbBannerIdKey = "fb_banner_id";
    public static String fbInterstitialIdKey = "fb_interstial_id";
    public static String fbIdKey = "FB_ID";
    public static String fbNativeIdKey = "fb_native_id";
    public static String fbBannerNativeIdKey = "FB_BANNER_NATIVE_ID";
    public static String fbStatusKey = "fb_staus";
    public static String fbRectBannerKey = "fb_rect_banner";
    public static String fbNativeInterKey = "fb_native_inter";
    public static String gameSoundKey = "GAME_SOUND";
    public static String quizSoundKey = "QUIZ_SOUND";
    public static String appVersionKey = "app_version";
    public static String countKey = "COUNT";
    public static String inmobiStatusKey = "INMOBI_STATUS";
    /**
     * Fallback for getIntPref; being public and mutable, reassigning it changes what absent
     * integer keys read as.
     */
    public static int defaultValue = 0;
    public static String sponsorValueKey = "SPONSERVALUE";
    public static String privacyPolicyKey = "PRIVACY_POLICY";
    public static String moreAppKey = "MORE_APP";
    public static int[] adIntervals = {20, 25, 30, 35};
    public static Integer savedCounter;
    /**
     * The chained assignment sets savedCounter to 0 first, then sharedCounter to that same value.
     */
    public static Integer sharedCounter = savedCounter = 0;
    public static String appLinkKey = "APP_LINK";
    public static String languageCodeKey = "languageCode";
    public static String defaultText = "";

    public static void initPrefs(Context context)
    {
        // Calling this again replaces both fields with a fresh preferences object and editor,
        // which all callers share.
        prefs = context.getSharedPreferences(PrefsManager.prefsFileName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    /**
     * A null value throws when it is unboxed for putBoolean.
     */
    public static void saveBoolean(String key, Boolean value)
    {
        prefsEditor.putBoolean(key, value);
        // commit writes to disk synchronously on the calling thread, and its success result is
        // discarded.
        prefsEditor.commit();
    }

    public static void saveString(String key, String value)
    {
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }

    public static void saveInt(String key, int value)
    {
        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }

    public static Boolean getBooleanPref(String key)
    {
        // Absent boolean keys read as true, so an unset switch counts as enabled.
        return prefs.getBoolean(key,true);
    }

    public static String getStringPref(String key)
    {
        // Absent string keys read as "0", not as defaultText.
        return prefs.getString(key,"0");
    }

    public static int getIntPref(String key)
    {
        return prefs.getInt(key, PrefsManager.defaultValue);
    }
}
