package com.elvovex.lib.collection;

/**
 * Represents a supplier of Object-valued results. Input parameters are not supported.
 * 
 */
public interface ObjectSupplier {

  /**
   * Get a result.
   * 
   * @return a result
   */
  public Object get();

}
