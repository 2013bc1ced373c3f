/*
 * Lists idiom groups by name, with one row_item_category row each. Tapping a name opens
 * IdiomsDetailActivity with the group's id as the extra "groupid" and its name as "title", then
 * asks AllInOneAdsUtils to show an interstitial. filteredItems is set to the constructor's list
 * and nothing here reassigns it, so every item is shown.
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
import com.ac.swahilitoenglishtranslator.model.IdiomsItem;
import com.ac.swahilitoenglishtranslator.ui.IdiomsDetailActivity;
import com.ac.swahilitoenglishtranslator.utils.AllInOneAdsUtils;

import java.util.List;

public class IdiomGroupAdapter extends BaseAdapter {
    // All items
    public List<IdiomsItem> items;
    /**
     * Serves both as the inflater source and as the context that starts the detail screen.
     */
    Activity activity;

    // Displayed items
    private List<IdiomsItem> filteredItems = null;

    // LayoutInflater of this adapter's activity
    private LayoutInflater inflater;

    public IdiomGroupAdapter(List<IdiomsItem> items, Activity activity) {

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

        // Ids are simply positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call; convertView is not reused.
        View vi = inflater.inflate(R.layout.row_item_category, null);

        // Get some of our views
        TextView title = (TextView) vi.findViewById(R.id.text);

        title.setText(filteredItems.get(position).getRg_name());
        // Only the title text reacts to taps; the listener reads the item at the captured position
        // when the tap happens.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group id is concatenated with "", so it travels as a String extra whatever
                // type getG_id returns.
                activity.startActivity(new Intent(activity, IdiomsDetailActivity.class)
                            .putExtra("groupid",""+filteredItems.get(position).getG_id())
                            .putExtra("title",filteredItems.get(position).getRg_name()));

                // showInterstitialAd is called after the detail screen has been started.
                new AllInOneAdsUtils(activity).showInterstitialAd();
            }
        });

        return vi;
    }
}
