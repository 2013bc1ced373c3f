package colorresources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

/**
 * This handles inflating and caching ColorStateList from XML.
 */
@SuppressLint("RestrictedAPI")
public final class AppCompatResources {

    // Cached TypedValues
    private static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * Weak keys let a discarded Context's entries be collected. Every read and write goes through
     * cacheLock.
     */
    private static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>>
            colorStateListCache = new WeakHashMap<>(0);
    private static final Object cacheLock = new Object();

    /**
     * Loads a ColorStateList from a resource id. On API 23 and above this defers to the
     * framework. Otherwise the ColorStateList is taken from the cache if available, else
     * inflated from the XML defined at {@code resId}, falling back to
     * {@link ContextCompat#getColorStateList(Context, int)}.
     */
    public static ColorStateList loadColorStateList(Context context, int resId) {
        // From API 23 the framework loads themed color state lists itself, so the cache is
        // bypassed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }
        ColorStateList csl = getCachedColorStateList(context, resId);
        if (csl != null) {
            return csl;
        }

        csl = inflateColorStateList(context, resId);
        if (csl != null) {
            addToCache(context, resId, csl);
            return csl;
        }

        // Reached for plain color resources and when XML inflation fails.
        return ContextCompat.getColorStateList(context, resId);
    }

    /**
     * Loads a drawable through the shared {@link ResourceManagerInternal} instance.
     */
    public static Drawable loadDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    /**
     * Returns the thread-local TypedValue, creating it on first use.
     */
    private static TypedValue getTypedValue() {
        TypedValue typedValue = typedValueCache.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            typedValueCache.set(typedValue);
        }
        return typedValue;
    }

    private static void addToCache(Context context, int resId,
                                   ColorStateList value) {
        synchronized (cacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = colorStateListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateListCache.put(context, entries);
            }
            // append replaces an existing value for the same id. Each entry records the
            // Configuration it was inflated under, so a later configuration change invalidates it.
            entries.append(resId,
                    new ColorStateListCacheEntry(value, context.getResources().getConfiguration()));
        }
    }

    private static ColorStateList getCachedColorStateList(Context context,
                                                          int resId) {
        synchronized (cacheLock) {
            final SparseArray<ColorStateListCacheEntry> entries = colorStateListCache
                    .get(context);
            if (entries != null && entries.size() > 0) {
                final ColorStateListCacheEntry entry = entries.get(resId);
                if (entry != null) {
                    // We have a cached entry. Make sure it is applicable for the current
                    // Configuration. If not, remove it from the cache
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        // The configuration doesn't match, remove the entry
                        entries.remove(resId);
                    }
                }
            }
            return null;
        }
    }

    private static ColorStateList inflateColorStateList(Context context, int resId) {
        if (isColorResource(context, resId)) {
            // The resource is a color. We don't support 'inflating' colors using this path.
            return null;
        }
        final Resources resources = context.getResources();
        final XmlResourceParser parser = resources.getXml(resId);

        try {
            return ColorStateListInflaterCompat.createFromXml(resources, parser, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        } finally {
            parser.close();
        }
    }

    private static boolean isColorResource(Context context, int resId) {
        final Resources resources = context.getResources();
        TypedValue value = getTypedValue();
        // resolveRefs is true, so a reference to a color is followed to its final type before the
        // color range check.
        resources.getValue(resId, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    private static class ColorStateListCacheEntry {
        final ColorStateList colorStateList;
        final Configuration configuration;

        ColorStateListCacheEntry(ColorStateList csl, Configuration config) {
            colorStateList = csl;
            configuration = config;
        }
    }
}
