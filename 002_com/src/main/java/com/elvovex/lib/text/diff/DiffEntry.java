/*
 * Holds a ChangeType together with its text and has no setters; it is built only through create(),
 * because the constructor is private, and neither value is checked for null.
 */
package com.elvovex.lib.text.diff;

import com.elvovex.lib.text.diff.ChangeType;

/**
 * Represents one item in the diff.
 *
 */
public final class DiffEntry {

  private ChangeType type;

  private String text;

  private DiffEntry() {
    // use factory create() method
  }

  public static DiffEntry create(final ChangeType type, final String text) {
    DiffEntry entry = new DiffEntry();
    entry.type = type;
    entry.text = text;
    return entry;
  }

  public ChangeType getType() {
    return type;
  }

  public String getText() {
    return text;
  }

}
