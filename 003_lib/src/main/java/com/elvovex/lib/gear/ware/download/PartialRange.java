package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A start of -1 marks that no start is set.
 */
public final class PartialRange {

  // CLASS METHODS //
  
  public final static AbstractSerializer serializer = new PartialRangeSerializer();
  
  // FIELDS //
  
  long start, end;

  // CONSTRUCTION //

  PartialRange() {
  }

  /**
   * A start (or end) of -1 means that it is not set.
   */
  public PartialRange(long start, long end) {
    this.start = start;
    this.end = end;
  }

  // METHODS //
  
  public boolean hasStart() {
    // -1 is the marker for no start; every other value, including negative ones, counts as set.
    return (this.start != -1);
  }

  public long getStart() {
    return this.start;
  }

}
