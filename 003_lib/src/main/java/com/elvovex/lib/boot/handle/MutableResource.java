/*
 * Resource that can report its length and existence, load, delete, and gain or lose children; the
 * Path getChild and getParent defaults forward to getChild2 and getParent2, so implementers return
 * MutableResource values.
 */
package com.elvovex.lib.boot.handle;

import com.elvovex.lib.boot.exception.IoException;

public interface MutableResource extends Path, StreamableResource {
  public long getLength();
  
  public boolean exists();
  
  public void load() throws IoException;
  
  public void delete();

  public void addChild(MutableResource resource);

  public void removeChild(MutableResource resource);

  
  @Override
  public default Path getChild(String path) {
    return getChild2(path);
  }
  
  public MutableResource getChild2(String path);
  
  @Override
  public default Path getParent() {
    return getParent2();
  }
  
  public MutableResource getParent2();
}
