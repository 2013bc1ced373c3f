/*
 * Lists phrase categories, with one row_item_category2 row each showing getCat_name and getLabel.
 * A tap anywhere in the row opens PharsesDetailActivity with the category's id as the extra
 * "groupid" and its label as "name", then asks AllInOneAdsUtils to show an interstitial.
 * filteredItems is set to the constructor's list and nothing here reassigns it, so every item is
 * shown.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.PharsesItem;
import com.ac.swahilitoenglishtranslator.ui.PharsesDetailActivity;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;

import java.util.List;

public class PhrasesAdapter extends BaseAdapter {
    // All items
    public List<PharsesItem> items;
    Activity activity;
    // Displayed items
    private List<PharsesItem> filteredItems = null;

    // LayoutInflater of this adapter's activity
    private LayoutInflater inflater;

    public PhrasesAdapter(List<PharsesItem> items, Activity activity) {

        this.items = items;
        this.filteredItems = items;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {

        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Positions double as ids, so they change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row per call; convertView is not reused.
        View vi = inflater.inflate(R.layout.row_item_category2, null);

        // Get some of our views
        TextView title = (TextView) vi.findViewById(R.id.text);
        TextView categoryId = (TextView) vi.findViewById(R.id.category_id);

        title.setText(filteredItems.get(position).getCat_name());
        // If getLabel returns an int, setText treats it as a string resource id rather than text.
        categoryId.setText(filteredItems.get(position).getLabel());

        // Here the whole row is clickable, unlike IdiomGroupAdapter, where only the title text is.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both extras are concatenated with "", so they travel as Strings whatever types
                // get_id and getLabel return.
                activity.startActivity(new Intent(activity, PharsesDetailActivity.class)
                         .putExtra("groupid",""+filteredItems.get(position).get_id())
                         .putExtra("name",""+filteredItems.get(position).getLabel())
                );

                // showInterstitialAd is called after the detail screen has been started.
                new AllInOneAdsUtils(activity).showInterstitialAd();
            }
        });

        return vi;
    }
}
