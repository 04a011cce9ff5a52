package com.elvovex.lib.boot.handle;

/**
 * Notified after every setPath.
 */
public interface StoragePathsListener {
  public void onChange();  
}
