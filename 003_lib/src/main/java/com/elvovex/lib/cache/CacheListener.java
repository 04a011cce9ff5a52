package com.elvovex.lib.cache;

/**
 * Callbacks that receive values as entries are added, replaced or removed.
 */
public interface CacheListener {

  void onAdd(Object newValue);
  void onReplace(Object newValue, Object oldValue);

  void onRemove(Object oldValue);
  
}
