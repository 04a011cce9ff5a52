package com.elvovex.lib.boot.handle;

import com.elvovex.lib.boot.exception.IoException;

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

  /** Creates the file (empty) or directory, with the folders above it. */
  public void createFile() throws IoException;

  /** Renames this resource to the destination; this resource then stands for the destination. */
  public void renameTo(StoredResource destination);

  /** Copies this resource to the destination, then deletes it. */
  public void moveTo(MutableResource destination);

  /** Copies the contents of this resource to the destination. */
  public void copyTo(MutableResource destination);
  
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
