/*
 * Hosts the phrases screen. It sets up a toolbar titled "Phrases", loads a native ad, and prepares
 * the shared database. It then places a SentencesFragment into the container view. The database
 * helper is opened in onCreate and kept in a field so that onDestroy can close it. The options
 * menu sends suggestion, more-apps, rate and share actions to IntentHelper.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.ListItem;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.IntentHelper;

import adapter.WordListAdapter;
import database.DatabaseHelper;
import fragment.SentencesFragment;

import java.io.IOException;
import java.util.List;

public class SentencesActivity extends AppCompatActivity {

    GridView gridView;
    DatabaseHelper dbhelper;

    Toolbar toolbar;
    /**
     * Makes the layout's Toolbar the action bar. The built-in title is blanked so that only the
     * custom toolbarTitle TextView shows the heading. The navigation icon acts like the system
     * back button.
     */
    private void setToolbar() {
        //Toolbar as actionbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        TextView titleView= toolbar.findViewById(R.id.toolbarTitle);
        titleView.setText("Phrases");
        //Back Navigation
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });
    }

    FragmentManager fragmentManager;
    SentencesFragment sentencesFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentences);
        setToolbar();

        // Stored in a field instead of a local because onDestroy closes this same instance.
        dbhelper = new DatabaseHelper(getApplicationContext());
        FrameLayout nativeAd = (FrameLayout) findViewById(2131362152);
        // The ad container is looked up by a raw numeric id, not an R constant.
        AllInOneAdsUtils allInOneAdsUtils = new AllInOneAdsUtils(SentencesActivity.this);
        allInOneAdsUtils.showNativeAd(nativeAd);

        // Prepare the database before use
        try {
            // createDataBase runs before openDataBase. An IOException from either is only printed,
            // so the fragment is still attached even if the database could not be prepared.
            dbhelper.createDataBase();
            dbhelper.openDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }


        fragmentManager = getSupportFragmentManager();
        // replace removes any fragment already in R.id.container before adding the new
        // SentencesFragment. A new fragment instance is committed every time onCreate runs.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        sentencesFragment = new SentencesFragment();
        fragmentTransaction.replace(R.id.container, sentencesFragment);
        fragmentTransaction.commit();
    }

    private void setListData() {
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());

         List<ListItem> itemList = db.getAllItems();

        WordListAdapter listAdapter = new WordListAdapter(itemList, getApplicationContext());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        IntentHelper helper   =    new IntentHelper(this);
        // Menu items are matched on raw numeric ids. Any id that is not listed, and is not the
        // home button, goes to the default handling.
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
    public void onResume()
    {
        super.onResume();

    }

    @Override
    protected void onDestroy()
    {
        // dbhelper is always assigned in onCreate, so it is non-null here. It is closed before the
        // superclass tears down the activity.
        dbhelper.close();
        super.onDestroy();
    }
}
