package com.elvovex.lib.locale.clock;

/**
 * Implementations fill a caller-owned Timestamp instead of returning a new one.
 */
public interface TimestampGenerator {
  
  /**
   * Fills the given stamp with the next available timestamp.
   * @param stamp the timestamp to fill.
   */
  public void next(Timestamp stamp);

}
