/*
 * Key-value cache contract; NULL_CACHE is a shared instance that stores nothing.
 */
package com.elvovex.lib.cache;

public interface Cache {

    Cache NULL_CACHE = new NullCache();
  
    Object get(Object key);
      
    void put(Object key, Object value);
    
    void clear();
  
}
