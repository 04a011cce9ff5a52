/*
 * Holds an array of AsciiKey items as a Key. An AsciiKey is equal to the set if any item equals
 * it; another FailureSet is equal only if some item equals that whole set.
 */
package com.elvovex.lib.codec;

/**
 * A set of keys.
 *
 */
public final class FailureSet extends Key {

  /** The set of keys. */
  private AsciiKey[] items;

  FailureSet(final AsciiKey[] items) {
    this.items = items;
  }

  public AsciiKey get(final int i) {
    return items[i];
  }

  public int size() {
    return items.length;
  }

  @Override
  public int hashCode() {
    // Uses the array's identity hash, not its contents, so the hash depends on which array
    // instance was passed in.
    return items.hashCode();
  }

  @Override
  public boolean equals(final Object o) {
    if (o instanceof AsciiKey) {
      // see if the item is in the set
      final AsciiKey key = (AsciiKey) o;
      for (int i = 0; i < items.length; i++) {
        if (items[i].equals(key)) {
          return true;
        }
      }
    } else if (o instanceof FailureSet) {
      final FailureSet other = (FailureSet) o;
      for (int i = 0; i < items.length; i++) {
        if (items[i].equals(other)) {
          return true;
        }
      }
    }

    return false;
  }

}
