/*
 * Shows the idiom list read from DatabaseHelper in a ListView, with a toolbar, a native ad in a
 * frame and an options menu. onCreate drives the order: it sets the layout, binds the list and ad
 * frame, wires a back image, then calls setToolbar and setListData, so favlist must be bound
 * before the list data is set. The back image, the toolbar navigation icon and the home menu item
 * all call onBackPressed, and the other menu items go to IntentHelper actions.
 */
package com.ac.swahilitoenglishtranslator.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ac.swahilitoenglishtranslator.model.IdiomsItem;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.IntentHelper;
import com.ac.swahilitoenglishtranslator.R;

import adapter.IdiomGroupAdapter;
import database.DatabaseHelper;

import java.util.List;

public class IdiomsListActivity extends AppCompatActivity {
    ListView favlist;
    FrameLayout bannerAds;

    /**
     * Loads the whole idiom list through a new DatabaseHelper and hands it to IdiomGroupAdapter
     * with this activity as context; favlist must already be bound by onCreate or setAdapter
     * throws NullPointerException.
     */
    private void setListData() {
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());

        final List<IdiomsItem> idioms = db.getIdiomsList();
        IdiomGroupAdapter groupAdapter = new IdiomGroupAdapter(idioms, this);
        favlist.setAdapter(groupAdapter);
        // Enables ListView type-to-filter; typing only filters rows if the adapter implements
        // Filterable, which depends on IdiomGroupAdapter.
        favlist.setTextFilterEnabled(true);
    }


    Toolbar toolbar;

    /**
     * Installs the toolbar as the support action bar, blanks its built-in title so only the text
     * set on the toolbar's TextView shows, and routes both back controls to onBackPressed.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Runs after setSupportActionBar, so the support action bar exists here.
        getSupportActionBar().setTitle("");

        ((TextView) toolbar.findViewById(2131362596)).setText("Idioms Category");

        // setOnClickListener replaces the listener set on this same view in onCreate; both call
        // onBackPressed.
        ImageView imback = (ImageView) findViewById(2131361978);
        imback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, which returns null otherwise.
        setContentView(2131558432);

        favlist = (ListView) findViewById(2131362191);
        bannerAds = (FrameLayout) findViewById(2131361984);

        ImageView imback;

        imback = (ImageView) findViewById(2131361978);
        imback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Both helpers use views bound above, so they must run after those lookups.
        setToolbar();
        setListData();
        AllInOneAdsUtils allInOneAdsUtils = new AllInOneAdsUtils(this);
        allInOneAdsUtils.showNativeAd(bannerAds);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(2131623939, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case returns true to mark the item handled; unknown ids fall through to the
        // superclass.
        IntentHelper intentHelper = new IntentHelper(this);
        switch (item.getItemId()) {
            case 2131361797:
                intentHelper.sendSuggestion();
                return true;
            case 2131361796:
                intentHelper.openMoreAppsPage();
                return true;
            case 2131362422:
                intentHelper.rateApp();
                return true;
            case 2131362488:
                intentHelper.shareApp();
                return true;
            // android.R.id.home is the id the action bar gives its Up button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
