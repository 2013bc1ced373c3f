/*
 * Binds ListItem entries into row_item_word1 rows, showing each item's SwahiliWord in tv1 and its
 * EnglishWord in tv2, while BaseItemAdapter drives when rows are created and bound.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import baseadapter.BaseItemAdapter;

import com.ac.swahilitoenglishtranslator.R;
import com.ac.swahilitoenglishtranslator.model.ListItem;

import java.util.ArrayList;

public class HindiEnglishAdapter extends BaseItemAdapter<ListItem> {

    public HindiEnglishAdapter(Context context, ArrayList<ListItem> items, boolean isLoadMore) {
        super(context, items, isLoadMore);
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent, int layout) {
        // viewType and the layout argument are ignored, so every item gets this same row layout.
        return LayoutInflater.from(context).inflate(R.layout.row_item_word1, parent, false);
    }

    @Override
    protected void bindItemView(View itemView, int position, int viewType) {
        // position indexes the items list handed to the constructor.
        ListItem model = items.get(position);

        TextView tv1=(TextView)(itemView.findViewById(R.id.tv1));
        TextView tv2=(TextView)(itemView.findViewById(R.id.tv2));

        tv1.setText(model.SwahiliWord);
        tv2.setText(model.EnglishWord);
    }
}
