/*
 * Callback that receives a whole array of stored resources at once.
 */
package com.elvovex.lib.boot.handle;

public interface ResourceListener {
  public void accept(StoredResource[] resources);
}
