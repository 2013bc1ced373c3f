/*
 * Shows one dictionary entry passed in the launching intent under "word": its English word, its
 * Swahili meaning, and actions to speak, copy, share and mark it as a favourite. onCreate reads
 * the entry first. It then builds the toolbar and, in init, binds views and click handlers that
 * all read getIntentItem. The TextToSpeech engine starts in init and reports back through onInit,
 * which sets a US English voice. The favourite checkbox writes its state back through
 * DatabaseHelper.updateFavorite. The TTS engine is stopped and released in onDestroy.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.ListItem;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.IntentHelper;

import database.DatabaseHelper;

import java.util.Locale;

/**
 * Acts as its own TextToSpeech.OnInitListener, so the engine created in init calls onInit on this
 * activity.
 */
public class SwahiliDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Created in init and released in onDestroy. speakOut uses it.
     */
    private TextToSpeech tts;
    TextView langDetailsWordTxt;
    TextView selectedWordTxt;
    ListView meaningList;
    CardView voice_img,copy_img;
    TextView share_img;
    ImageView backImg;
    CardView bannerAds;
    /**
     * The entry being shown. Every handler in init reads it, so it must be set before init runs.
     */
    ListItem getIntentItem;
    CheckBox fav_img;
    /**
     * Assigned in onCreate after init. The favourite handler uses it only on a click, which comes
     * after onCreate has finished.
     */
    DatabaseHelper db;

    Toolbar toolbar;
    private void setToolbar() {
        //Toolbar as actionbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        //Back Navigation
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });
    }

    private void init() {
        // Engine setup is asynchronous, and the result arrives later in onInit.
        tts = new TextToSpeech(SwahiliDetailActivity.this, SwahiliDetailActivity.this);

        selectedWordTxt = findViewById(R.id.selectedWordTxt);
        langDetailsWordTxt = findViewById(R.id.langDetailsWordTxt);
        selectedWordTxt.setText(getIntentItem.EnglishWord);
        voice_img = findViewById(R.id.voice_img);
        copy_img = findViewById(R.id.copy_img);
        share_img = findViewById(R.id.share_img);
        fav_img = findViewById(R.id.fav_img);
        bannerAds =  findViewById(2131362345);

        backImg = findViewById(R.id.backImg);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
        // Fav is a string flag. Only the exact value "1" starts the checkbox ticked, while null or
        // any other value leaves it unticked.
        if(getIntentItem.Fav!= null)
        {
            if (getIntentItem.Fav.equals("1")) {
                fav_img.setChecked(true);
            }
        }

        langDetailsWordTxt.setText(getIntentItem.SwahiliWord);
        fav_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListItem item = null;
                // The checkbox has already toggled when this runs. Ticked builds a copy of the
                // entry with Fav "1", and unticked builds one with Fav "0"; the words and WordId
                // are unchanged.
                if (fav_img.isChecked()) {
                     item = new ListItem(getIntentItem.EnglishWord, getIntentItem.SwahiliWord, getIntentItem.WordId, "1" );

                } else {
                     item = new ListItem(getIntentItem.EnglishWord, getIntentItem.SwahiliWord, getIntentItem.WordId,"0");

                }
                Toast.makeText(SwahiliDetailActivity.this, "Record Added to Favourite list", Toast.LENGTH_SHORT).show();
                db.updateFavorite(item);
            }
        });

        share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri appUri = Uri.parse(getString(R.string.app_url));
                // The app link comes first, then the pair. For example, English "hello" and
                // Swahili "jambo" give the app URL, a newline, then "hello => jambo".
                String shareText = appUri+"\n"+getIntentItem.EnglishWord+" => "+getIntentItem.SwahiliWord;

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Studio \n" + appUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The chooser lets the user pick the target app for the plain-text share.
                startActivity(Intent.createChooser(shareIntent, "Share To.."));
            }
        });
        copy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get the text to copy to the clipboard
                String textToCopy = getIntentItem.EnglishWord+" => "+getIntentItem.SwahiliWord;
                // Call the copyToClipboard function to copy the text
                new IntentHelper(getApplicationContext()).copyToClipboard(textToCopy);
            }
        });


        voice_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                speakOut();
            }
        });

        meaningList = findViewById(R.id.meaningList);
        // Meanings are stored comma-separated: "a, b" gives "a" and " b" with the space kept. A
        // null SwahiliWord would fail at split.
        String meaningStr = getIntentItem.SwahiliWord;
        // Each comma-separated part becomes one row of the list.
        String []meaningArr = meaningStr.split(",");
        ArrayAdapter adapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.sp_child_item_dropdown,meaningArr);
        meaningList.setAdapter(adapter);

        // The list is filled with the meanings but then hidden, so it takes no space in the
        // layout.
        meaningList.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // finish is called after the superclass back handling.
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rnd_detail);

        // The launching intent must carry a serialized ListItem under the key "word". Without it
        // this is null and the log line below throws.
        getIntentItem = (ListItem) getIntent().getSerializableExtra("word");

        Log.d("item","::"+ getIntentItem.EnglishWord +" :: "+getIntentItem.Fav);

        // The toolbar is set before init, and init runs before the database helper and the ad are
        // created.
        setToolbar();
        init();
        db = new DatabaseHelper(SwahiliDetailActivity.this);
        AllInOneAdsUtils allInOneAdsUtils = new AllInOneAdsUtils(SwahiliDetailActivity.this);
        allInOneAdsUtils.showNativeAd(bannerAds);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        IntentHelper helper   =    new IntentHelper(SwahiliDetailActivity.this);
        // Uses the same numeric menu-id routing as the other screens. Unlisted ids go to the
        // superclass.
        switch (item.getItemId()) {
            case 2131361796:
                helper.sendSuggestion();
                return true;
            case 2131361797:
                helper.openMoreAppsPage();
                return true;
            case 2131362422:
                helper.rateApp();
                return true;
            case 2131362488:
                helper.shareApp();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            // stop ends any speech in progress, then shutdown releases the engine. After that the
            // instance cannot be used again.
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status)
    {


        // On success the voice is set to US English. The speak button is enabled only when that
        // language has data and is supported; otherwise the failure is just logged.
        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                voice_img.setEnabled(true);
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    private void speakOut()
    {
        String text = getIntentItem.EnglishWord;
        // Speaks the English word. QUEUE_FLUSH drops anything still queued, so repeated taps
        // restart the word instead of stacking up.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }


    @Override
    public void onResume()
    {
        super.onResume();

    }


}
