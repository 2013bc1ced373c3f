/*
 * Home screen of a Swahili–English dictionary app. onCreate starts the ad-consent check, binds
 * views, shows a random fact from a bundled JSON asset, opens the word database to show a random
 * word, wires search, click handlers and both navigation menus, then loads ads and builds the exit
 * dialog. Typing in the search box swaps the card grid for a list of database matches, and tapping
 * a match opens the detail screen. Speech input from the mic or voice card returns through
 * onActivityResult into the search box, so it reaches the same search path as typing. The order in
 * onCreate matters: views must be bound before use, and the database must be open before
 * startClickEvent reads random words for the daily notifications.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.FactJson;
import com.ac.swahilitoenglishtranslator.model.ListItem;
import com.ac.swahilitoenglishtranslator.utils.AlarmReceiver;
import com.ac.swahilitoenglishtranslator.utils.AssetUtils;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.IntentHelper;
import com.ac.swahilitoenglishtranslator.utils.NotificationUtils;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import adapter.WordListAdapter;
import database.DatabaseHelper;
import g1.NotificationPermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class SwahiliMainActivity_New extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    EditText searchEdt;
    ListView wordList;
    LinearLayout listLayout;
    WordListAdapter baseAdapter;
    ImageView ic_mike, ic_clear;
    CardView voicecard, snscrd, favcard, trasnlatecard, idimcrd, phracrd, quotecard, learnconversation;
    CardView cardPronounces;
    CardView cardGames, cardMissingWord;
    CardView explorewordcard;
    CardView idimsphrasescard;
    LinearLayout shrcrd, rtecrd, mracrd;
    CardView settingcard;
    TextView txtQuoteShare, selected_word_txt, hindi_selected_word_txt, txtSharefact;
    DatabaseHelper dbhelper;
    /**
     * Request code that pairs the recognizer launch in promptSpeechInput with its result in
     * onActivityResult.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private DrawerLayout drawer;
    private AppBarConfiguration mAppBarConfiguration;
    private NavController navController;
    Toolbar toolbar;
    ScrollView scrollview_selection;
    TextView todayFacts;
    private NavigationView navigationView;
    private BottomNavigationView bottomNavView;

    /**
     * Exit dialog, built once by setBackDialog at the end of onCreate and shown by showDailog on
     * back press, so it must exist before the first back press.
     */
    Dialog dialog;
    /**
     * Ads helper created first in onCreate, because card handlers, the bottom navigation, the exit
     * dialog and the ad block at the end of onCreate all call it.
     */
    AllInOneAdsUtils allinoneads;
    CardView nativeAds, nativeAdsSec;
    FrameLayout bannerViewAds, bannerAdNew;

    FrameLayout nativeAd;

    LinearLayout privacyll, sharell, ratell, moreappll;
    /**
     * Starts empty, so the adapter installed in searchInit shows no rows until the first non-empty
     * search replaces it.
     */
    List<ListItem> listItemList = new ArrayList<>();
    private RelativeLayout contentView;
    private static boolean mainActivityIsOpen = false;
    private ConsentInformation consentInformation;
    /**
     * Guard that lets initializeMobileAdsSdk call MobileAds.initialize at most once, even if the
     * consent callback runs more than once.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        allinoneads = new AllInOneAdsUtils(SwahiliMainActivity_New.this);
        // The consent check runs asynchronously. The Google Mobile Ads SDK is initialized only
        // from its callback, and only after consent allows ad requests, so the rest of onCreate
        // does not wait for it.
        consentInformationForm();

        // Audience Network initialization does not depend on the consent result.
        AudienceNetworkAds.initialize(getApplicationContext());
        AudienceNetworkAds.initialize(getApplicationContext());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // initView must run before every later step, since they all use the views it binds;
        // setGsonFacts, for example, writes into todayFacts.
        initView();
        NotificationPermission.request(this);
        setGsonFacts();
        // The database is opened here, before searchInit's watcher can query it and before
        // startClickEvent reads three random words from it.
        initDB();
        searchInit();
        startClickEvent();
        initNavigation();

        // One try block covers all four ad calls, so an exception is logged without ending
        // onCreate; any ad calls after the failing one are skipped.
        try {
            allinoneads.loadBannerAd(bannerViewAds);
            allinoneads.showNativeAd(nativeAds);
            allinoneads.preloadInterstitial();
            allinoneads.preloadNative();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Built after allinoneads exists, because the dialog places a native ad in its own
        // container.
        setBackDialog();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void consentInformationForm() {
        // Debug settings ask the UMP SDK to treat the listed test device as if it were in the EEA,
        // so the consent form can be shown on that device.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("Device-Hash-ID")
                .build();


        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(debugSettings)
                .build();


        // requestConsentInfoUpdate refreshes the stored consent status. On success the form is
        // loaded and shown only if it is required, and the inner callback runs after that step
        // whether or not a form appeared.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    // Load and show the consent form if required.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            formError -> {
                                // A form error is only logged. It does not skip the canRequestAds
                                // check, so ads can still start when consent was given earlier.
                                if (formError != null) {
                                    // Consent gathering failed.
                                    Log.w("TAG", String.format("%s: %s",
                                            formError.getErrorCode(),
                                            formError.getMessage()));
                                }

                                // Only when canRequestAds is true does this path reach
                                // initializeMobileAdsSdk; otherwise MobileAds is not initialized
                                // from here.
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                            }
                    );
                },

                formError -> {
                    // If the status update itself fails, the error is logged and this path never
                    // reaches initializeMobileAdsSdk.
                    Log.w("TAG", String.format("%s: %s",
                            formError.getErrorCode(),
                            formError.getMessage()));
                });
    }

    private void initNavigation() {
        ActionBarDrawerToggle toggle;
        // The toggle links the drawer to the toolbar's navigation icon, and syncState makes the
        // icon match the drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(SwahiliMainActivity_New.this);
        // Home is selected before the listener is attached, so this initial selection does not run
        // any listener code.
        bottomNavView.setSelectedItemId(R.id.action_home);

        bottomNavView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Every branch except home opens a screen and then requests an interstitial.
                // Returning true keeps the tapped item shown as selected.
                switch (item.getItemId()) {
                    case R.id.action_home:

                        break;
                    case R.id.action_translate:
                        startActivity(new Intent(SwahiliMainActivity_New.this, SwahiliOnlineTranslatorActivity.class));
                        allinoneads.showInterstitialAd();
                        break;
                    case R.id.action_setting:
                        startActivity(new Intent(SwahiliMainActivity_New.this, SettingActivity.class));
                        allinoneads.showInterstitialAd();
                        break;
                    case R.id.action_idioms_phrases:
                        startActivity(new Intent(SwahiliMainActivity_New.this, SentencesActivity.class));
                        allinoneads.showInterstitialAd();
                        break;
                    default:
                        // setSelectedItemId passes through this same listener, so an unmatched id
                        // ends up taking the translate branch and opening the translator screen.
                        bottomNavView.setSelectedItemId(R.id.action_translate);
                        break;
                }
                return true;
            }

        });
    }

    /**
     * getAndSet returns the previous value, so only the first caller sees false and goes on to
     * initialize; later calls return at once.
     */
    private void initializeMobileAdsSdk() {
        // Initialize the Google Mobile Ads SDK.

        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        // The completion callback is empty, so ad loading elsewhere in this class is not chained
        // to the end of initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }

    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks for recognition in the device's default locale, passed as a language tag such as
        // en-US.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.Speak_something));
        // If no speech recognizer activity is installed, startActivityForResult throws
        // ActivityNotFoundException, and a toast is shown instead.
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.accessedYourMicroPhone), Toast.LENGTH_SHORT).show();
        }
    }

    private void searchInit() {
        // Initial adapter over the empty listItemList; each non-empty edit replaces it with a new
        // one.
        baseAdapter = new WordListAdapter(listItemList, getApplicationContext());
        wordList.setAdapter(baseAdapter);
        wordList.setTextFilterEnabled(true);
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box holds text.
                if (s.toString().length() > 0) {
                    ic_clear.setVisibility(View.VISIBLE);
                } else {
                    ic_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query hides the card grid and installs a fresh adapter built from
                // searchWords. Because baseAdapter is replaced on every keystroke, it always holds
                // the current results, and the item click handler relies on that. For example,
                // typing "ha" runs searchWords("h") and then searchWords("ha").
                if (s.length() > 0) {
                    Log.d("data", "s:" + s);
                    listLayout.setVisibility(View.VISIBLE);
                    scrollview_selection.setVisibility(View.GONE);

                    baseAdapter = new WordListAdapter(dbhelper.searchWords(s.toString()), getApplicationContext());
                    wordList.setAdapter(baseAdapter);
                    baseAdapter.notifyDataSetChanged();
                } else {
                    // Empty text hides the list and restores the card grid. The previous adapter
                    // stays attached to the hidden list.
                    listLayout.setVisibility(View.GONE);
                    scrollview_selection.setVisibility(View.VISIBLE);
                }
            }
        });
        ic_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which hides the results and brings
                // back the card grid.
                searchEdt.setText("");

            }
        });


        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {

                // Reads from baseAdapter, which is always the adapter currently set on wordList,
                // so the position maps to the row the user tapped.
                final ListItem listItem = (ListItem) baseAdapter.getItem(position);


                Log.i("selectedItem", "=>" + listItem.EnglishWord);
                // The whole ListItem travels as an Intent extra, so it has to be a type putExtra
                // accepts, such as Serializable or Parcelable.
                startActivity(new Intent(SwahiliMainActivity_New.this, SwahiliDetailActivity.class).putExtra("word", listItem));

            }
        });

    }


    /**
     * Wires every card and link. Handlers that open an in-app screen request an interstitial right
     * after startActivity; share, rate, more-apps and privacy links do not. The method ends by
     * scheduling the daily word notifications.
     */
    private void startClickEvent() {
        txtQuoteShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentHelper(SwahiliMainActivity_New.this).shareApp();
            }
        });
        settingcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwahiliMainActivity_New.this, SettingActivity.class));
                allinoneads.showInterstitialAd();

            }
        });
        ic_mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });
        voicecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptSpeechInput();
            }
        });

        txtSharefact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the fact text that setGsonFacts placed in todayFacts.
                new IntentHelper(SwahiliMainActivity_New.this).shareText(todayFacts.getText().toString());
            }
        });
        trasnlatecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SwahiliMainActivity_New.this, SwahiliOnlineTranslatorActivity.class);
                // Passes the current search text, which may be empty, under the key
                // headtranslation.
                intent.putExtra("headtranslation", searchEdt.getText().toString());
                startActivity(intent);
                allinoneads.showInterstitialAd();
            }
        });
        favcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwahiliMainActivity_New.this, FavouritListActivity.class));
                allinoneads.showInterstitialAd();
            }
        });

        shrcrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentHelper(SwahiliMainActivity_New.this).shareApp();
            }
        });
        rtecrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentHelper(SwahiliMainActivity_New.this).rateApp();
            }
        });
        mracrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentHelper(SwahiliMainActivity_New.this).openMoreAppsPage();
            }
        });

        explorewordcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwahiliMainActivity_New.this, LearnSpellActivity.class));
                allinoneads.showInterstitialAd();
            }
        });
        quotecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwahiliMainActivity_New.this, InspireActivity.class));

                allinoneads.showInterstitialAd();
            }
        });
        learnconversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwahiliMainActivity_New.this, ConversationActivity.class));
                allinoneads.showInterstitialAd();
            }
        });
        cardPronounces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwahiliMainActivity_New.this, PronounceActivity.class));
                allinoneads.showInterstitialAd();

            }
        });
        cardGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwahiliMainActivity_New.this, QuizActivity.class));
                allinoneads.showInterstitialAd();

            }
        });
        cardMissingWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwahiliMainActivity_New.this, MissingWordActivity.class));
                allinoneads.showInterstitialAd();

            }
        });
        idimsphrasescard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwahiliMainActivity_New.this, LearnIdiomsPhrasesList.class));
                allinoneads.showInterstitialAd();
            }
        });
        privacyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy page in whatever app handles ACTION_VIEW for the URL.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/privacy-policy.html")));
            }
        });

        sharell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentHelper(SwahiliMainActivity_New.this).shareApp();
            }
        });
        ratell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentHelper(SwahiliMainActivity_New.this).rateApp();
            }
        });
        moreappll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentHelper(SwahiliMainActivity_New.this).openMoreAppsPage();
            }
        });


        // Three separate calls, each expected to give a word for the notification text; the same
        // word may repeat if getRandomWord returns the same row.
        ListItem word1 = dbhelper.getRandomWord();
        ListItem word2 = dbhelper.getRandomWord();
        ListItem word3 = dbhelper.getRandomWord();

        String word1English = word1.EnglishWord, word1Swahili = word1.SwahiliWord;
        String word2English = word2.EnglishWord, word2Swahili = word2.SwahiliWord;
        String word3English = word3.EnglishWord, word3Swahili = word3.SwahiliWord;

        // With word pairs (a, b), (c, d) and (e, f), the message reads "a : b ,\n c : d ,\n e :
        // f", giving one pair per line.
        String message = word1English + " : " + word1Swahili + " ,\n " + word2English + " : " + word2Swahili + " ,\n " + word3English + " : " + word3Swahili;

        // Two daily alarms, at 11:40 and 22:30 on a 24-hour clock, carry the same message. Each
        // onCreate builds a new message and schedules both alarms again.
        NotificationUtils.setDailyAlarm(this, AlarmReceiver.class, message, 11, 40);
        NotificationUtils.setDailyAlarm(this, AlarmReceiver.class, message, 22, 30);


    }

    public void initDB() {
        try {
            dbhelper = new DatabaseHelper(getApplicationContext());
            // createDataBase runs before openDataBase. An IOException from either call is only
            // logged, and the word card then stays unfilled.
            dbhelper.createDataBase();
            dbhelper.openDataBase();
            ListItem word = dbhelper.getRandomWord();
            // Fills the word card on the home screen from the first getRandomWord call.
            selected_word_txt.setText(word.EnglishWord);
            hindi_selected_word_txt.setText(word.SwahiliWord);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar here, before initNavigation hands it to the drawer
        // toggle.
        setSupportActionBar(toolbar);

        searchEdt = findViewById(R.id.searchEdt);
        selected_word_txt = findViewById(R.id.selected_word_txt);
        hindi_selected_word_txt = findViewById(R.id.hindi_selected_word_txt);
        voicecard = findViewById(R.id.voicecard);
        favcard = findViewById(R.id.favcard);
        trasnlatecard = findViewById(R.id.trasnlatecard);
        idimcrd = findViewById(R.id.idimcrd);
        phracrd = findViewById(R.id.phracrd);
        snscrd = findViewById(R.id.snscrd);
        shrcrd = findViewById(R.id.shrcrd);
        rtecrd = findViewById(R.id.rtecrd);
        mracrd = findViewById(R.id.mracrd);
        quotecard = findViewById(R.id.quotecard);
        learnconversation = findViewById(R.id.learnconversation);
        cardPronounces = findViewById(R.id.cardPronounces);
        cardGames = findViewById(R.id.cardGames);
        explorewordcard = findViewById(R.id.explorewordcard);
        cardMissingWord = findViewById(R.id.cardMissingWord);
        idimsphrasescard = findViewById(R.id.idimsphrasescard);
        txtQuoteShare = findViewById(R.id.txtQuoteShare);
        txtSharefact = findViewById(R.id.txtSharefact);
        settingcard = findViewById(R.id.settingcard);
        listLayout = findViewById(R.id.listLayout);
        wordList = findViewById(R.id.wordList);
        ic_mike = findViewById(R.id.ic_mike);
        ic_clear = findViewById(R.id.ic_clear);
        scrollview_selection = findViewById(R.id.scrollview_selection);
        todayFacts = findViewById(R.id.todayFacts);
        nativeAds = findViewById(R.id.nativeAds);
        nativeAdsSec = findViewById(R.id.nativeAdsSec);
        bannerViewAds = findViewById(R.id.bannerViewAds);
        privacyll = findViewById(R.id.privacyll);
        sharell = findViewById(R.id.sharell);
        ratell = findViewById(R.id.ratell);
        moreappll = findViewById(R.id.moreappll);
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        bottomNavView = findViewById(R.id.bottomNavView);
        contentView = findViewById(R.id.contentView);
    }

    public void showDailog() {

        try {
            // The isFinishing check keeps the dialog from appearing on an activity that is
            // closing. A BadTokenException, thrown when the window token is no longer valid, is
            // swallowed, so that back press does nothing.
            if (!isFinishing())
                dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // Only a successful result that carries data is used; a cancelled recognizer
                // leaves the search box unchanged.
                if (resultCode == RESULT_OK && null != data) {

                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The first entry is the recognizer's top match. Setting it as text fires the
                    // search watcher, so results appear just as if the words were typed, and
                    // setSelection then puts the cursor at the end.
                    searchEdt.setText(result.get(0));
                    searchEdt.setSelection(result.get(0).length());
                }
                break;
            }

        }
    }

    @Override
    public void onBackPressed() {
        // A first back press clears a non-empty search, and the watcher then restores the card
        // grid. Otherwise the exit dialog is shown. super.onBackPressed is never called, so only
        // the dialog's exit button closes the app from here.
        if (searchEdt.getText().toString().length() > 0) {
            searchEdt.setText("");
        } else {
            showDailog();

        }
    }

    public void setBackDialog() {

        dialog = new Dialog(SwahiliMainActivity_New.this);
        // A transparent window background lets the dialog_back layout's own background show
        // through.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature has to come before setContentView; Android rejects window feature
        // requests once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable means back or a tap outside dismisses the dialog without exiting.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_back);

        TextView tvRate = dialog.findViewById(R.id.tvRate);
        // Underlines the rate label by setting the underline flag on its paint.
        tvRate.getPaint().setUnderlineText(true);

        FrameLayout fl_native_ad_container = dialog.findViewById(R.id.fl_native_ad_container);

        View tvCancelButton = dialog.findViewById(R.id.tvCancelButton);
        tvCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View tvExitButton = dialog.findViewById(R.id.tvExitButton);
        tvExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and all activities below it in the task
                // that share its affinity.
                finishAffinity();
            }
        });


        tvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentHelper(SwahiliMainActivity_New.this).rateApp();
            }
        });

        // The native ad is requested when the dialog is built during onCreate, not each time it is
        // shown.
        allinoneads.showNativeAd(fl_native_ad_container);
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Drawer items open the same screens as the cards. Unlike the bottom navigation, these
        // branches request the interstitial through a new AllInOneAdsUtils instance instead of
        // allinoneads. nav_voice does nothing but close the drawer.
        switch (item.getItemId()) {
            case R.id.nav_voice:

                break;
            case R.id.nav_favourite:
                startActivity(new Intent(this, FavouritListActivity.class));
                new AllInOneAdsUtils(SwahiliMainActivity_New.this).showInterstitialAd();
                break;
            case R.id.nav_trasnlate:
                startActivity(new Intent(this, SwahiliOnlineTranslatorActivity.class));
                new AllInOneAdsUtils(SwahiliMainActivity_New.this).showInterstitialAd();
                break;

            case R.id.nav_phrases:
                startActivity(new Intent(this, LearnIdiomsPhrasesList.class));
                new AllInOneAdsUtils(SwahiliMainActivity_New.this).showInterstitialAd();
                break;
            case R.id.nav_quote:
                startActivity(new Intent(this, InspireActivity.class));
                new AllInOneAdsUtils(SwahiliMainActivity_New.this).showInterstitialAd();
                break;
            case R.id.nav_conversation:
                startActivity(new Intent(this, ConversationActivity.class));
                new AllInOneAdsUtils(SwahiliMainActivity_New.this).showInterstitialAd();
                break;
            case R.id.nav_games:
                startActivity(new Intent(this, QuizActivity.class));
                new AllInOneAdsUtils(SwahiliMainActivity_New.this).showInterstitialAd();
                break;

            case R.id.nav_missing_word:
                startActivity(new Intent(this, MissingWordActivity.class));
                new AllInOneAdsUtils(SwahiliMainActivity_New.this).showInterstitialAd();
                break;
            case R.id.nav_setting:
                startActivity(new Intent(this, SettingActivity.class));
                new AllInOneAdsUtils(SwahiliMainActivity_New.this).showInterstitialAd();
                break;
            case R.id.nav_share:
                new IntentHelper(this).shareApp();

                break;
            case R.id.nav_rate:
                new IntentHelper(this).rateApp();

                break;
        }

        // The drawer closes for every item, including ids no case matches, and returning true
        // marks the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void setGsonFacts() {
        Gson gson = new Gson();
        // Reads facts.json from the app's assets as text, and Gson maps it onto FactJson, whose
        // getFacts list holds the candidate facts.
        String json = AssetUtils.readText(SwahiliMainActivity_New.this, "facts.json");
        FactJson factJson = gson.fromJson(json, FactJson.class);

        List<FactJson.FactsBean> factsList = factJson.getFacts();
        Random random = new Random();
        // nextInt(size) returns a value from 0 to size − 1; with 20 facts the index falls in 0–19.
        // An empty facts list makes nextInt throw IllegalArgumentException.
        int index = random.nextInt(factsList.size());

        String data = factJson.getFacts().get(index).getData();

        todayFacts.setText(data);

        // Logs the total fact count together with the chosen text.
        Log.e("data", "==>" + factJson.getFacts().size() + "  ::: " + data);

    }
}
