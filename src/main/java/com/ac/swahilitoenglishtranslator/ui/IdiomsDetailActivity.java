package com.ac.swahilitoenglishtranslator.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.IdiomsDetailItem;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;
import com.ac.swahilitoenglishtranslator.utils.IntentHelper;

import adapter.IdiomsAdapter;
import database.DatabaseHelper;

import java.util.List;

/**
 * Shows the idioms of one group, chosen by the "groupid" intent extra; the "title" extra is passed
 * to the adapter. It uses the same layout resource as FavouritListActivity.
 */
public class IdiomsDetailActivity extends AppCompatActivity {


    ListView favlist;
    Toolbar toolbar;
    FrameLayout bannerAds;
    String groupid;
    String title;
    IdiomsAdapter adapter;

    /**
     * Queries by groupid, so it must run after onCreate has read the extras.
     */
    private void setListData() {

        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        List<IdiomsDetailItem> listItems = db.getIdiomsByGroup(groupid);
        adapter = new IdiomsAdapter(listItems, getApplicationContext() );
        adapter.setRelatedTitle(title);
        favlist.setAdapter(adapter);

        favlist.setTextFilterEnabled(true);
        favlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            }
        });
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.tv_title_toobar);
        titleToolbar.setText("Idioms List");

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
        setContentView(2131558429);

        favlist = findViewById(R.id.favlist);
        bannerAds = findViewById(R.id.bannerAds);

        // Both extras are read before setListData; a missing extra leaves its field null.
        groupid = getIntent().getStringExtra("groupid");
       title = getIntent().getStringExtra("title");
        ImageView btnBack = findViewById(R.id.bt_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        setToolbar();

        setListData();
        AllInOneAdsUtils allInOneAdsUtils = new AllInOneAdsUtils(IdiomsDetailActivity.this);
        // Unlike the favourites screen, this one shows the detail banner.
        allInOneAdsUtils.showDetailBanner(bannerAds);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623939, menu);
        return true;
    }

    /**
     * Same menu handling as the favourites screen; android.R.id.home is the toolbar's up button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final IntentHelper intentHelper = new IntentHelper(this);

        switch (item.getItemId()) {
            case R.id.action_share:
                intentHelper.shareApp();
                return true;
            case R.id.action_dev2:
                intentHelper.openMoreAppsPage();
                return true;
            case R.id.action_dev1:
                intentHelper.openDeveloperPage();
                return true;
            case R.id.action_privacy:
                intentHelper.openPrivacyPolicy();
                return true;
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

    @Override
    protected void onDestroy() {
        adapter.shutdown();
        super.onDestroy();
    }

}
