/*
 * Shows the phrases of one group in a ListView through PhraseDetailAdapter, with a large banner ad
 * and a share/rate options menu. The group is chosen by the "groupid" and "name" intent extras
 * read in onCreate. onCreate reads those extras, then setToolbar, then setListData, which either
 * fills the list or, with no groupid, shows the no-data text. onDestroy calls shutdown on the
 * adapter when one was built.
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
import com.ac.swahilitoenglishtranslator.model.PharsesDetailItem;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.IntentHelper;

import adapter.PhraseDetailAdapter;
import database.DatabaseHelper;

import java.util.List;

public class PharsesDetailActivity extends AppCompatActivity {

    Toolbar toolbar;
    ListView favlist;
    /**
     * Both come from intent extras; groupid selects the rows and title is passed to the adapter.
     */
    String groupid, title;
    TextView titleNoData;
    FrameLayout bannerAds;
    /**
     * Kept as a field only so onDestroy can shut it down; it stays null when no groupid was given.
     */
    PhraseDetailAdapter adapter;

    private void setListData() {
        // A new DatabaseHelper is made on each call.
        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
        // Without a groupid extra no query runs, no adapter is created, and only the no-data text
        // is shown.
        if (groupid != null) {
            titleNoData.setVisibility(View.GONE);
            List<PharsesDetailItem> itemlist = dbHelper.getPharsesDetail(groupid);
            adapter = new PhraseDetailAdapter(itemlist, getApplicationContext());

            // The group name from the "name" extra is handed to the adapter as its related word.
            adapter.setRelatedWord(title);
            favlist.setAdapter(adapter);
            favlist.setTextFilterEnabled(true);
        } else {
            titleNoData.setVisibility(View.VISIBLE);
        }
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is blanked so only the custom tv_title text shows;
        // getSupportActionBar is non-null right after setSupportActionBar.
        getSupportActionBar().setTitle("");
        TextView titleView = toolbar.findViewById(R.id.tv_title);
        titleView.setText("Pharses List");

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
        // Reuses activity_favourite; the favlist and title ids below come from that layout.
        setContentView(R.layout.activity_favourite);

        favlist = (ListView) findViewById(R.id.favlist);
        titleNoData = (TextView) findViewById(R.id.title);
        bannerAds = (FrameLayout) findViewById(R.id.bannerAdsid);

        groupid = getIntent().getStringExtra("groupid");
        title = getIntent().getStringExtra("name");
        ((ImageView) findViewById(R.id.back_Rltv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must follow the findViewById calls and extras above, since setListData reads
        // titleNoData, favlist, groupid and title.
        setToolbar();
        setListData();
        new AllInOneAdsUtils(PharsesDetailActivity.this).loadLargeBannerAd(bannerAds);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A new IntentHelper is built for each menu selection.
        IntentHelper menuActions=new IntentHelper(PharsesDetailActivity.this);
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the no-groupid case, where setListData never built an adapter.
        if (adapter != null) {
            adapter.shutdown();
        }
        super.onDestroy();
    }




}
