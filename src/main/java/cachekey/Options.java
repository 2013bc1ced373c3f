/*
 * Collects option values and acts as a Glide Key. updateDiskCacheKey walks the entries in map
 * order and lets each Option write its value into the digest. get falls back to the Option's
 * default when no value was put.
 */
package cachekey;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

  /**
   * Keys compare by option key string only, so putting a second option with the same key replaces
   * the first entry.
   */
  private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @SuppressWarnings("unchecked")
  private static <T> void updateDigest(Option<T> key, Object value, MessageDigest messageDigest) {
    key.update((T) value, messageDigest);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.keyAt(i);
      Object value = values.valueAt(i);
      updateDigest(key, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // containsKey is checked rather than a null result, so an explicitly put null is returned
    // instead of the default.
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  public void putAll(Options other) {
    // Entries from other overwrite entries here that have equal keys.
    values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
  }

  public <T> Options put(Option<T> option, T value) {
    values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
