/*
 * A named option used to build a cache key. Equality and hash use only the key string, and update
 * passes the key's bytes, a value and a MessageDigest to the supplied Updater, so the value can
 * shape a disk cache key. empty and withValue use an updater that writes nothing, so those options
 * never change the digest.
 */
package cachekey;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {

  /**
   * One shared no-op instance handed out by getEmptyUpdater as any type; the unchecked cast never
   * matters because it reads none of its arguments.
   */
  private static final Updater<Object> emptyUpdater = new Updater<Object>() {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
      // Do nothing.
    }
  };

  private final String key;
  private final T value;
  private final Updater<T> updater;

  /**
   * volatile, so an array computed lazily on one thread is seen whole by others; two threads may
   * both compute it, giving equal bytes.
   */
  private volatile byte[] keyBytes;

  public static <T> Option<T> of(String key, T value,
      Updater<T> updater) {
    return new Option<>(key, value, updater);
  }

  private Option(String key, T value, Updater<T> updater) {
    // A null or empty key, or a null updater, throws at construction.
    this.key = Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = Preconditions.checkNotNull(updater);
  }

  private byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }
    return keyBytes;
  }

  public static <T> Option<T> empty(String key) {
    return new Option<>(key, null, Option.<T>getEmptyUpdater());
  }

  public static <T> Option<T> withValue(String key, T value) {
    return new Option<>(key, value, Option.<T>getEmptyUpdater());
  }

  @SuppressWarnings("unchecked")
  private static <T> Updater<T> getEmptyUpdater() {
    return (Updater<T>) emptyUpdater;
  }

  public T getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      // Options with the same key but different defaults or updaters are equal, so they replace
      // each other as map keys.
      return key.equals(other.key);
    }
    return false;
  }

  public void update(T value, MessageDigest digest) {
    updater.update(getKeyBytes(), value, digest);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{"
        + "key='" + key + '\''
        + '}';
  }

  public interface Updater<T> {
    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }
}
