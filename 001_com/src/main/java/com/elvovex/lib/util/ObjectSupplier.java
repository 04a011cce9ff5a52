package com.elvovex.lib.util;

/**
 * An ObjectSupplier provides Object data.
 */
public interface ObjectSupplier {

  /**
   * Returns an Object data.
   */
  public Object get();
  
}
