/*
 * Splash screen that starts the ad SDKs, then leaves for SwahiliMainActivity_New as soon as a
 * full-screen ad attempt resolves. Offline, it goes straight to the main screen. Online, it tries
 * an AdMob interstitial first. If the stored unit id is "0" or that load fails, it falls back to
 * an AdMob native ad shown through FullScreenHolderActivity, and if that also fails it shows an
 * IronSource interstitial when one is ready. IronSource is set up in parallel by a background task
 * that fetches the advertiser id. Every ad callback checks isUserLeave before navigating, and
 * onPause detaches ad listeners.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.main.EventLogger;
import app.main.PrefsManager;
import app.network.ConnectionHelper;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.utils.AlarmReceiver;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.AppConfig;
import com.ac.swahilitoenglishtranslator.utils.NotificationUtils;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.Timer;

public class SwahiliSplashActivity extends AppCompatActivity {
    AllInOneAdsUtils allinoneads;
    /**
     * Holds the loaded AdMob interstitial; it is null until onAdLoaded and is reset on a failed
     * load, and onPause checks it to decide whether to finish the task.
     */
    InterstitialAd mAdmobInterstitialAds;
    FloatingActionButton btnSkip;
    Timer timer;
    // Splash screen variable set
    boolean flag = true;
    /**
     * Replaced in onCreate by the stored value under PrefsManager.countKey, so the 10 here only
     * holds before that.
     */
    int count = 10;
    /**
     * Kept as a field rather than a local so onPause can detach the native-ad and ad listeners
     * from it; non-null means the native fallback has been started.
     */
    AdLoader.Builder admobbuilder;
    Button skip_btn;
    TextView txtVersion;
    TextView qoutes_txt;

    //Ads
    com.facebook.ads.InterstitialAd mFacebookAdsInterstitialAds;

    /**
     * Passed to IronSource as the user id when the advertiser id comes back null or empty.
     */
    private final String FALLBACK_USER_ID = "userId";

    /**
     * Set by onUserLeaveHint and never cleared; every ad callback reads it before navigating or
     * showing anything.
     */
    boolean isUserLeave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_splash);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        txtVersion = findViewById(R.id.txt_version);
        btnSkip = findViewById(R.id.btn_skip);

        //init
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AppLovinSdk.getInstance(this).setMediationProvider("max");

        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {

            }
        });

        IronSource.init(SwahiliSplashActivity.this, PrefsManager.getStringPref(PrefsManager.admobInterstitialIdKey));
        allinoneads = new AllInOneAdsUtils(this);
        count = PrefsManager.getIntPref(PrefsManager.countKey);
        txtVersion.setText("V3_2.9.5");
        if (AllInOneAdsUtils.isTestMode) {
            IntegrationHelper.validateIntegration(this);
        }
        ConnectionHelper.init(this);
        ConnectionHelper.refresh();
        if (ConnectionHelper.isConnected(this)) {
            try {
                // The skip button becomes visible 15000 ms (15 s) after onCreate, whatever the ad
                // loads have done by then; new Handler() binds to the main looper because onCreate
                // runs on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnSkip.setVisibility(View.VISIBLE);
                    }
                }, 15000);


                // The AdMob interstitial chain and the IronSource setup start together; the
                // IronSource interstitial is only used later, in the native-ad failure path, if it
                // has loaded by then.
                loadAdmobInterstitialAds();

                startIronSourceInitTask();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            EventLogger.logError("MainACT", "::: From internet chk() Method");

            // Offline there is no ad attempt at all; finish() does not end onCreate, so the alarm
            // and AllInOneAdsUtils calls below still run.
            startActivity(new Intent(SwahiliSplashActivity.this, SwahiliMainActivity_New.class));
            finish();
        }
        // schedule the notification alarm
        NotificationUtils.setDailyAlarm(SwahiliSplashActivity.this, AlarmReceiver.class, 18, 48);
        allinoneads.initAds();
        allinoneads.preloadInterstitial();
        allinoneads.preloadNative();
    }

    /**
     * Configures IronSource with client-side callbacks, the given user id and app key, registers a
     * listener that only logs and shows messages, then requests an interstitial. Nothing here
     * shows the ad: readiness is checked later through IronSource.isInterstitialReady in the
     * native-ad failure path, and onPause removes this listener.
     */
    private void initIronSource(String appKey,String userId) {

        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setUserId(userId);
        IronSource.init(this, appKey);

        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdClicked() {
                EventLogger.logError("SPLASH","onInterstitialAdClicked");
            }

            @Override
            public void onInterstitialAdClosed() {
                EventLogger.logError("SPLASH","Splash onInterstitialAdClosed");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                EventLogger.logError("SPLASH","IRONSRC Splash onInterstitialAdLoadFailed"+error.getErrorMessage());
                EventLogger.showMessage(SwahiliSplashActivity.this,"Ads is Failed"+error.getErrorMessage());
            }

            @Override
            public void onInterstitialAdOpened() {
                EventLogger.logError("SPLASH","Splash onInterstitialAdOpened");

            }

            @Override
            public void onInterstitialAdReady() {
                EventLogger.logError("SPLASH","IRONSOURCE Splash onInterstitialAdReady");
                EventLogger.showMessage(SwahiliSplashActivity.this,"onInterstitialAdReady");
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                EventLogger.logError("SPLASH","IRONSRC onInterstitialAdShowFailed"+error.getErrorMessage());
                EventLogger.showMessage(SwahiliSplashActivity.this,"Ads is Failed"+error.getErrorMessage());
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                EventLogger.logError("SPLASH","onInterstitialAdShowSucceeded");

            }


        });
        IronSource.loadInterstitial();
    }

    // Helper for ironsource!

    private void startIronSourceInitTask() {
        // Fetches the advertiser id in doInBackground, off the main thread, then initializes
        // IronSource in onPostExecute on the main thread. For example, an empty or null id becomes
        // "userId" before initIronSource runs. Any exception from initialization is printed and
        // otherwise ignored, so the splash flow continues without IronSource.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return IronSource.getAdvertiserId(SwahiliSplashActivity.this);
            }

            @Override
            protected void onPostExecute(String advertisingId) {
                if (TextUtils.isEmpty(advertisingId)) {
                    advertisingId = FALLBACK_USER_ID;
                }
                EventLogger.logError("SPLASH","ads"+advertisingId);

                try {
                    initIronSource(PrefsManager.getStringPref(PrefsManager.ironSourceIdKey), advertisingId);
                    IronSource.setUserId(advertisingId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }



    /*
     * Fullscree Admob intersitial//
     * */
    public void loadAdmobInterstitialAds() {
        PrefsManager.getStringPref(PrefsManager.admobInterstitialIdKey);
        String admobInterstitialsId;

        // Test mode uses the fixed unit id from AppConfig; otherwise the id stored in preferences
        // is used.
        if (AllInOneAdsUtils.isTestMode) {
            admobInterstitialsId = AppConfig.admobInterstitialAdUnitId;
        } else {
            admobInterstitialsId = PrefsManager.getStringPref(PrefsManager.admobInterstitialIdKey);
        }
        EventLogger.logError("CUSTOM","ADMOB INTER ::: "+PrefsManager.getStringPref(PrefsManager.admobInterstitialIdKey));

        // A stored id of "0" skips the interstitial entirely and goes straight to the native
        // fallback.
        if (admobInterstitialsId.equals("0")) {
            loadOnlyAdmobSplashNativeAdsFullScreen();
        } else {
            InterstitialAd.load(this, admobInterstitialsId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    EventLogger.logError("CUSTOM","ADMOB INTER ::: "+loadAdError.getMessage());
                    // Clearing the reference keeps onPause from treating a failed load as a loaded
                    // ad before the native fallback starts.
                    mAdmobInterstitialAds = null;
                    loadOnlyAdmobSplashNativeAdsFullScreen();
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mAdmobInterstitialAds = interstitialAd;
                    EventLogger.logError("SPLASHN","ADMOB INTER ::: inside "+PrefsManager.getStringPref(PrefsManager.admobInterstitialIdKey));

                    // If the user has already left, the ad stays loaded but there is no navigation
                    // and no show. Otherwise the main screen is started and this activity finished
                    // first, and the interstitial is then shown from this activity.
                    if (!isUserLeave) {
                        startSimpleActivity();
                        if (mAdmobInterstitialAds != null) {
                            mAdmobInterstitialAds.show(SwahiliSplashActivity.this);
                        }
                    }
                }

            });


        }
    }

    /**
     * Native-ad fallback: on load it stores the ad in the static
     * FullScreenHolderActivity.gadnativeads, starts the main screen, then opens
     * FullScreenHolderActivity to display it. On failure it clears that static and shows the
     * IronSource interstitial if ready. The request is made only when the static holds no ad; if
     * one is already held, neither callback runs and this method navigates nowhere.
     */
    public void loadOnlyAdmobSplashNativeAdsFullScreen() {

        Log.e("SPLASHN ::: ", "Admob native inter -- " + PrefsManager.getStringPref(PrefsManager.admobNativeIdKey));

        Log.e("Admob native inter", PrefsManager.getStringPref(PrefsManager.admobNativeIdKey));


        if (AllInOneAdsUtils.isTestMode) {
            admobbuilder = new AdLoader.Builder(this, AppConfig.admobNativeAdUnitId);
        } else {
            admobbuilder = new AdLoader.Builder(this, PrefsManager.getStringPref(PrefsManager.admobNativeIdKey));
        }

        AdLoader adLoader = admobbuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd gadnativeads) {
                        EventLogger.logError("splash","FullScreenHolderActivity.gadnativeads show done");
                        if (!isUserLeave) {
                            // Handed over through a static field, so the ad outlives this
                            // activity; the failure path below is the only place in this class
                            // that clears it.
                            FullScreenHolderActivity.gadnativeads = gadnativeads;
                            startSimpleActivity();
                            if (FullScreenHolderActivity.gadnativeads != null) {
                                // Launched after startSimpleActivity, so it opens above the main
                                // screen.
                                SwahiliSplashActivity.this.startActivity(new Intent(SwahiliSplashActivity.this
                                        , FullScreenHolderActivity.class));
                            }
                        }
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (!isUserLeave) {
                            FullScreenHolderActivity.gadnativeads = null;
                            startSimpleActivity();
                            // Last fallback: the user reaches the main screen with no ad unless
                            // IronSource has finished loading an interstitial by now.
                            if (IronSource.isInterstitialReady()){
                                IronSource.showInterstitial();
                                EventLogger.logError("splash","loadOnlyFBNativeSplashAdsforFullscreen  IronSource.showInterstitial ? "+ IronSource.isInterstitialReady());

                            }
                        }
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        if (FullScreenHolderActivity.gadnativeads == null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Runs whenever the splash is paused, including when it starts another activity or an ad
     * covers it. The IronSource listener is always removed. If an interstitial was loaded or the
     * native path began, finishAffinity ends this activity and those below it in the task that
     * share its affinity.
     */
    @Override
    protected void onPause() {
        IronSource.onPause(this);
        IronSource.setInterstitialListener(null);

        if (mAdmobInterstitialAds!=null){
            mAdmobInterstitialAds.setFullScreenContentCallback(null);
            finishAffinity();

        }

        if (admobbuilder!=null) {
            EventLogger.logError("admobbuilder","inside method pause :: "+ admobbuilder);

            admobbuilder.forNativeAd(null);
            admobbuilder.withAdListener(null);
            finishAffinity();
            EventLogger.logError("admobbuilder","finishAffinity");


        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onUserLeaveHint() {
        // user leave app from here
        EventLogger.logError("splash","userLeavehint :: "+isUserLeave);
        // The logged value is the flag before this assignment; once true it stays true for this
        // instance.
        isUserLeave = true;
        super.onUserLeaveHint();
    }


    /**
     * Every navigation path in this class goes through here except the offline branch of onCreate,
     * which does the same two steps inline.
     */
    public void startSimpleActivity() {
        EventLogger.logError("SPLASH","SPLASH startSimpleActivity");
        startActivity(new Intent(this, SwahiliMainActivity_New.class));
        finish();

    }

}
