/*
 * Shows idiom entries with an HTML meaning, a "Related to" caption, a share button and a speak
 * button, and filters them by idiom prefix. allItems holds the full list. filteredItems starts as
 * the same list and is swapped by publishResults, after which getCount, getItem and getView see
 * only the matches. One TextToSpeech engine, created lazily by the first getView, serves every
 * row's speak button until shutdown releases it.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.IdiomsDetailItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IdiomsAdapter extends BaseAdapter implements Filterable {
    Context context;
    public List<IdiomsDetailItem> allItems;
    /**
     * Null or empty leaves the caption blank; otherwise each row reads "Related to " plus this
     * value, read when the row is bound.
     */
    public String relatedTitle;
    /**
     * Created on the first getView call and then shared by all rows.
     */
    private TextToSpeech textToSpeech;
    // Filtered data source
    private List<IdiomsDetailItem> filteredItems = null;

    // Shared LayoutInflater
    private static LayoutInflater inflater;

    public IdiomsAdapter(List<IdiomsDetailItem> items, Context context) {

        this.allItems = items;
        this.filteredItems = items;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setRelatedTitle(String relatedTitle){
        this.relatedTitle = relatedTitle;
    }

    @Override
    public int getCount() {
        // Counts the filtered list, so after a filter the view shows only the matches.
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering; swapping the list and notifying
                // makes the view redraw with the matches.
                filteredItems = (ArrayList<IdiomsDetailItem>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // performFiltering runs on a worker thread, so it only reads allItems and builds a
                // new list.
                FilterResults results = new FilterResults();

                // If there's nothing to filter on, return the original data for your list
                if (constraint == null || constraint.length() == 0) {
                    // An empty constraint restores the full list itself, not a copy.
                    results.values = allItems;
                    results.count = allItems.size();
                }
                else {
                    List<IdiomsDetailItem> filterResultsData = new ArrayList<IdiomsDetailItem>();

                    // Case-insensitive prefix match on getIdiom, upper-cased in the default
                    // locale; e.g. "ha" matches "Habari" but not "Sahau".
                    String filterString = constraint.toString().toUpperCase();

                    IdiomsDetailItem item ;

                    for (int i = 0; i < allItems.size(); i++) {

                        item = allItems.get(i);
                        // getIdiom must not return null here, or toUpperCase throws.
                        if (item.getIdiom().toUpperCase().startsWith(filterString)  ) {
                            filterResultsData.add(item);
                        }

                    }

                    // count mirrors the size, but publishResults reads only values.
                    results.values = filterResultsData;
                    results.count = filterResultsData.size();
                }

                return results;
            }
        };

    }

    @Override
    public Object getItem(int position) {

        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row per call, so every listener below is bound anew for this position.
        View vi = inflater.inflate(R.layout.row_item_idioms, null);

        // Get some of our views
        final TextView title = (TextView) vi.findViewById(R.id.tvAr_Dua);
        final TextView relatedTo = (TextView) vi.findViewById(R.id.tvRelated);
        final TextView details = (TextView) vi.findViewById(R.id.tv_details);
        final ImageView shareButton = (ImageView) vi.findViewById(R.id.ivShare);
        final ImageView speakButton = (ImageView) vi.findViewById(R.id.ivSpeak);

        title.setText(filteredItems.get(position).getIdiom());
        // The meaning is HTML, and Html.fromHtml renders tags such as <b> as styled text.
        details.setText(Html.fromHtml(filteredItems.get(position).getMeaning()));
        Log.d("Title", "title : " + relatedTitle);
        // With relatedTitle "Animals" the caption reads "Related to Animals".
        if(!TextUtils.isEmpty(relatedTitle)){
            relatedTo.setText("Related to "+relatedTitle);
        }else{
            relatedTo.setText("");
        }

        // One engine is created, for the first row built; onInit and every row's speakOut use it
        // until shutdown.
        if (textToSpeech == null) textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // onInit arrives asynchronously, and speakButton is the button of the row that
                // created the engine, so only that row's button is enabled here.
                if (status == TextToSpeech.SUCCESS){
                    // US English is requested; missing data or an unsupported language leaves that
                    // button's enabled state unchanged.
                    int result = textToSpeech.setLanguage(Locale.US);
                    if (result == TextToSpeech.LANG_MISSING_DATA ||
                            result == TextToSpeech.LANG_NOT_SUPPORTED){
                        Log.e("TTS", "This Language is not supported");
                    } else {
                        speakButton.setEnabled(true);
                    }
                } else {
                    Log.e("TTS", "Initilization Failed!");
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app link from resources heads the shared text and is also sent as the
                // subject.
                Uri myUri = Uri.parse(context.getString(R.string.app_link));
                // An idiom "X" with meaning "<b>Y</b>" gives the link, a newline, then "X => Y"
                // with the tags rendered away.
                String shareData = myUri+"\n"+filteredItems.get(position).getIdiom()+" => "+Html.fromHtml(filteredItems.get(position).getMeaning());

                Intent intent = new Intent(Intent.ACTION_SEND);
                // NEW_TASK is needed to start an activity when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, myUri);
                intent.putExtra(Intent.EXTRA_TEXT, shareData);
                // The chooser intent gets NEW_TASK too, for the same reason.
                context.startActivity(Intent.createChooser(intent, "Share To..").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakOut();
            }

            private void speakOut() {
                // QUEUE_FLUSH drops anything still being spoken, so the tapped idiom plays at
                // once.
                textToSpeech.speak(filteredItems.get(position).getIdiom(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        return vi;
    }

    /**
     * Releases the speech engine that the rows share; the screen calls this when it is destroyed.
     */
    public void shutdown() {
        // Guards the case where no row was ever drawn and no engine exists.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }
}
