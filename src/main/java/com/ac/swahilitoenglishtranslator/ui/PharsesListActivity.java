/*
 * Lists phrase categories from the database in a ListView through PhrasesAdapter, with a toolbar,
 * back buttons, a large banner ad and a share/rate options menu. onCreate looks up the list and ad
 * views, then setToolbar and setListData run in that order, then the banner starts loading. The
 * list is built once in onCreate; onResume does not reload it.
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

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.PharsesItem;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.IntentHelper;

import adapter.PhrasesAdapter;
import database.DatabaseHelper;

import java.util.List;

public class PharsesListActivity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Holds the ListView with id grouplist, despite the field name.
     */
    ListView favlist;
    FrameLayout bannerAds;

    private void setListData() {
        // A new DatabaseHelper is made on each call, and the whole category list is read in one
        // query.
        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());

        List<PharsesItem> itemlist = dbHelper.getPharsesList();
        // The adapter gets the activity itself as its context and is kept only in this local
        // variable.
        PhrasesAdapter adapter = new PhrasesAdapter(itemlist, this);
        favlist.setAdapter(adapter);
        // Enables the ListView's type-to-filter behaviour, which depends on the adapter supporting
        // filtering.
        favlist.setTextFilterEnabled(true);

    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        TextView titleView = toolbar.findViewById(R.id.tv_title);
        // The built-in title is blanked so only this fixed text in tv_title shows.
        titleView.setText("Pharses Category");
        ((ImageView) findViewById(R.id.back_Rltv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharses_list);

        // The layout must hold grouplist, bannerAdsid, back_Rltv, toolbar and tv_title.
        favlist = (ListView) findViewById(R.id.grouplist);
        bannerAds = (FrameLayout) findViewById(R.id.bannerAdsid);

        ((ImageView) findViewById(R.id.back_Rltv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Runs before setListData; both need the views found just above.
        setToolbar();
        setListData();
        new AllInOneAdsUtils(PharsesListActivity.this).loadLargeBannerAd(bannerAds);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A new IntentHelper is built for each menu selection.
        IntentHelper menuActions = new IntentHelper(PharsesListActivity.this);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.rate_app:
                menuActions.rateApp();
                return true;
            case R.id.menu_moreapps:
                menuActions.openMoreAppsPage();
                return true;
            case R.id.menu_share:
                menuActions.shareApp();
                return true;
            case R.id.menu_PrivacyPolicy:
                menuActions.openPrivacyPolicy();
                return true;
            default:
                // Unhandled items go to the superclass, which returns false for ids it does not
                // know.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only calls the superclass; nothing is refreshed when the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
