package com.elvovex.lib.text.diff;

/**
 * Represents one item in the diff.
 *
 */
public final class DiffEntry {

  /**
   * Set only by create(); null types reach Diff.toMarkup's switch and throw there.
   */
  private DiffType type;

  private String text;

  private DiffEntry() {
    // use factory create() method
  }

  public static DiffEntry create(final DiffType type, final String text) {
    DiffEntry entry = new DiffEntry();
    entry.type = type;
    entry.text = text;
    return entry;
  }

  public DiffType getType() {
    return type;
  }

  public String getText() {
    return text;
  }

}
