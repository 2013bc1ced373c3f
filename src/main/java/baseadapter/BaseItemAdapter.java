/*
 * Builds each pager page on demand. instantiateItem asks the subclass to create a view, binds it
 * to the position, adds it to the container and returns the view itself as the page key.
 * isViewFromObject then matches that key by identity, and destroyItem removes the same view.
 */
package baseadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager adapter with one page per item; subclasses create and fill each page's view.
 */
public abstract class BaseItemAdapter<T> extends PagerAdapter {

    protected Context context;
    protected ArrayList<T> items;

    /**
     * isLoadMore is accepted for callers; a pager has no load-more page.
     */
    public BaseItemAdapter(Context context, ArrayList<T> items, boolean isLoadMore) {
        this.context = context;
        this.items = items;
    }

    protected abstract View createItemView(int viewType, ViewGroup parent, int layout);

    protected abstract void bindItemView(View itemView, int position, int viewType);

    @Override
    public int getCount() {
        // The list is kept by reference, not copied, so after it changes the pager needs
        // notifyDataSetChanged.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // viewType and layout are passed as 0 here, so the subclass picks its own layout.
        View page = createItemView(0, container, 0);
        bindItemView(page, position, 0);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
