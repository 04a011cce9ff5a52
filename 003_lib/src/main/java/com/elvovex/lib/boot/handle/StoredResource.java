package com.elvovex.lib.boot.handle;

/**
 * Resource in a storage area; child lookups return stored resources so the storage type carries
 * through.
 */
public interface StoredResource extends MutableResource {  
  public StorageType getType();
  
  public void link(StoredResource target);

  @Override
  public boolean isDirectory();
  
  public StoredResource getCopy();
  
  /** Returns the base of the stored resource. Returns null if no base is defined. */  
  public StoredResource getBase();
  
  public StoredResource getStoredChild(String name);

  public StoredResource[] getChildren();
  
  @Override
  public default MutableResource getChild2(String name) {
    return getStoredChild(name);
  }
  @Override
  public default MutableResource getParent2() {
    // The parent of a stored resource is taken from getCopy here, not from a directory above.
    return getCopy();
  }
  @Override
  public default Path getChild(String name) {
    return getStoredChild(name);
  }
  @Override
  public default Path getParent() {
    // Same rule as getParent2: the parent is the copy.
    return getCopy();
  }
}
