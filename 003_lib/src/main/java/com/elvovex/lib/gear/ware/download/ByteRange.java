package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Download pacing: a delay factor (start) and a chunk size in bytes (end).
 */
public final class ByteRange {

  // CLASS METHODS //
  
  public final static AbstractSerializer serializer = new ByteRangeSerializer();
  
  // FIELDS //
  
  final long start, end;
  
  // CONSTRUCTION //
  
  ByteRange(long start, long end) {
    // start is a delay factor in milliseconds per pending download, end is the chunk size in
    // bytes.
    this.start = start;
    this.end = end;
  }
  
  // METHODS //
  
  public static ByteRange of(long start, long end) {
    return new ByteRange(start, end);
  }

  public long getStart() {
    return this.start;
  }

  public long getEnd() {
    return this.end;
  }
  
}
