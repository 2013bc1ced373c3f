/*
 * Feeds a ListView with Swahili-English word pairs and filters them by the start of the English
 * word, ignoring case. items is what the list shows and allItems keeps the full set, so clearing
 * the filter restores every word.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public class WordListAdapter extends BaseAdapter implements Filterable {

    Context context;
    public List<ListItem> items;
    // The full list: filtering always reads it, and its result replaces items.
    private List<ListItem> allItems;
    /**
     * Static, so all instances share it, and each constructor replaces it with one from that
     * instance's context.
     */
    private static LayoutInflater inflater = null;
    
    public WordListAdapter(List<ListItem> items, Context context) {
	this.items = items;
	this.allItems = items;
	this.context = context;
	inflater = (LayoutInflater) context
		    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
	return items.size();
    }

    @Override
    public Filter getFilter() {
	return new Filter() {
	    @SuppressWarnings("unchecked")
	    @Override
	    protected void publishResults(CharSequence constraint,
		    FilterResults results) {
		// Replaces items with the result; an empty constraint gives back allItems, the original
		// list object.
		items = (List<ListItem>) results.values;
		notifyDataSetChanged();
	    }

	    @Override
	    protected FilterResults performFiltering(CharSequence constraint) {
            
		FilterResults results = new FilterResults(); 
		    if (constraint == null || constraint.length() == 0) {
			// set the Original result to return
		    	results.count = allItems.size();
		    	results.values = allItems;
		    } else {
		    	List<ListItem> matches = new ArrayList<ListItem>();
			// The input is upper-cased once, and each English word is upper-cased for the prefix
			// test, so "wa" and "WA" both keep "water" and "Walk".
			constraint = constraint.toString().toUpperCase();
			for (ListItem item : allItems) {
			    if (item.EnglishWord.toUpperCase()
				    .startsWith(constraint.toString()))
		                     {
                                matches.add(item);
			    }
			}
			results.count = matches.size();
			results.values = matches;
		    }
		    return results;
	    }
	};
    }

    public Object getItem(int position) {
	return items.get(position);
    }

    public long getItemId(int position) {
	// Ids are positions in the filtered list, so they shift when the filter changes.
	return position;
    }

    /**
     * Inflates a new row on every call. SwahiliWord goes into tvWordDefText and EnglishWord into
     * tv_word_exm.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
	View vi = inflater.inflate(R.layout.word_list_row, null);
	TextView tvSwahili = (TextView) vi.findViewById(R.id.tvWordDefText);
	TextView tvEnglish = (TextView) vi.findViewById(R.id.tv_word_exm);
        tvSwahili.setText(items.get(position).SwahiliWord);
        tvEnglish.setText(items.get(position).EnglishWord);

	return vi;
    }
}
