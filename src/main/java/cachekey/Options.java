package cachekey;

import cachekey.f_2;

import java.security.MessageDigest;

public final class Options implements f_2 {

  private final m.a_2<Option<?>, Object> values = new z2.b_2<>();

  @SuppressWarnings("unchecked")
  private static <T> void updateDigest(Option<T> key, Object value, MessageDigest messageDigest) {
    key.update((T) value, messageDigest);
  }

  /**
   * Feeds each stored option into the digest in the map's iteration order. Options never put are
   * absent from the map and add nothing, even if they have a default.
   */
  @Override
  public void a(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.i(i);
      Object value = values.m(i);
      updateDigest(key, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  public void putAll(Options other) {
    values.j(other.values);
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
