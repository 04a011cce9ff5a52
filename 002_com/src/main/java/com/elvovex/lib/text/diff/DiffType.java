package com.elvovex.lib.text.diff;

/**
 * Specifies the type of one difference as returned by the diff tool.
 * 
 */
public enum DiffType {

  EQUAL, FIXUP_ADD, FIXUP_DEL;

  /**
   * Cached copy of values(); private and not read in this enum.
   */
  private static final DiffType[] VALUES = values();

}
