/*
 * Wraps a StoredResource under a named key of a StoragePaths owner and forwards every resource
 * operation to its current target. The target can be replaced by reload, which re-resolves the key
 * through the owner, and written back by save, which stores it under the key and notifies the
 * owner's listener. Children, base and copy come back as new wrappers with the same owner and key,
 * so they can still be reloaded or saved. Equality, hashing and text all come from the target.
 */
package com.elvovex.lib.boot.handle;

import com.elvovex.lib.boot.exception.IoException;

/** A stored resource for a named storage path that forwards everything to its current target. */
public final class StoragePathResource implements StoredResource {
  private final StoragePaths owner;
  private final String path;
  
  /**
   * The only mutable field; reload replaces it, and forwarded calls read it at call time, so
   * values returned earlier are not updated.
   */
  private StoredResource target;
  
  StoragePathResource(StoragePaths owner, String path, StoredResource target) {
    this.owner = owner;
    this.path = path;
    this.target = target;    
  }
  
  public final StoredResource getTarget() {
    return target;  
  }

  public final void reload() {
    // The current target is passed as the fallback, so if the key has no entry the wrapper keeps
    // its target instead of going through the pack fallback chain or the default.
    target = owner.resolvePath(path, target).target;
  }
  
  public final void save() {
    // Stores a copy of the target under this wrapper's key and fires the owner's change listener.
    owner.setPath(path, target);
  }
  
  @Override
  public final StorageType getType() {
    return target.getType();
  }

  @Override
  public final String getName() {
     return target.getName();
  }
  
  @Override
  public final String getExtension() {
    return target.getExtension();
  }
  
  @Override
  public final String getPath() {
     return target.getPath();
  }
  
  @Override
  public final String getLocation() {
    return target.getLocation();
  }
  
  @Override
  public final boolean isDirectory() {
     return target.isDirectory();
  }
  
  public final StoragePathResource getCopy2() {
    return new StoragePathResource(owner, path, target.getCopy());
  }

  public final StoragePathResource getBase2() {
    StoredResource base = target.getBase();
    // A missing base gives null, not a wrapper around null.
    return  (base != null) ? new StoragePathResource(owner, path, base) : null;
  }

  public final StoragePathResource getStoragePathChild(String path) {
    // The child keeps this wrapper's key, not the child name passed in, so reload or save on the
    // child acts on the same storage key as this wrapper.
    return new StoragePathResource(owner, this.path, target.getStoredChild(path));
  }

  public final StoragePathResource[] getChildren2() {
    StoredResource[] children = target.getChildren();
    StoragePathResource[] result = new StoragePathResource[children.length];
    for (int i = 0; i < children.length; i++) result[i] = new StoragePathResource(owner, path, children[i]);
    return result;
  }
  
  @Override
  public final boolean exists() {
     return target.exists();
  }
  
  @Override
  public final long getLength() {
     return target.getLength();
  }
  
  @Override
  public final void load() throws IoException {
    target.load();
  }

  @Override
  public final void link(StoredResource other) {
    // Wrapper arguments are unwrapped, so the target links to the other wrapper's target rather
    // than to the wrapper itself.
    if (other instanceof StoragePathResource) { 
      target.link(((StoragePathResource)other).target);
    } else {
      target.link(other);
    }
  }
  
  @Override
  public final void delete() {
     target.delete();
  }

  @Override
  public final void createFile() throws IoException {
    target.createFile();
  }

  @Override
  public final void renameTo(StoredResource destination) {
    // Unwraps wrappers so the underlying targets are renamed directly.
    if (destination instanceof StoragePathResource) {
      target.renameTo(((StoragePathResource)destination).target);
    } else {
      target.renameTo(destination);
    }
  }

  @Override
  public final void moveTo(MutableResource destination) {
    target.moveTo(destination);
  }

  @Override
  public final void copyTo(MutableResource destination) {
    target.copyTo(destination);
  }

  @Override
  public final void addChild(MutableResource resource) {
     target.addChild(resource);
  }
  
  @Override
  public final void removeChild(MutableResource resource) {
     target.removeChild(resource);
  }
  
  @Override
  public final ByteInput getInput() {
     return target.getInput();
  }
  
  @Override
  public final ByteInput getInput(int position) {
     return target.getInput(position);
  }
  
  @Override
  public final ByteOutput getOutput() throws IoException {
    return target.getOutput();
  }

  @Override
  public final ByteOutput getOutput(boolean append, long position) throws IoException {
    return target.getOutput(append, position);
  }
  
  public final int compareWith(Resource other) {
    // The argument reaches the target's compareTo unwrapped.
    return target.compareTo(other);
  }
  
  @Override
  public final int hashCode() {
    return target.hashCode();
  }
  
  @Override
  public final boolean equals(Object other) {
    // Two wrappers are equal when their targets are; any other object is compared by the target's
    // own equals.
    if (other == null) return false;
    if (other instanceof StoragePathResource) {
      return target.equals(((StoragePathResource)other).target);
    } else {
      return target.equals(other);
    }
  }
  
  @Override
  public final String toString() {
    return target.toString();
  }
  
  /**
   * Like the overrides after it, this returns a wrapping variant so the result keeps the owner and
   * key.
   */
  @Override
  public final StoredResource getStoredChild(String path) {
    return getStoragePathChild(path);
  }

  @Override
  public final MutableResource getChild2(String path) {
    return getStoragePathChild(path);
  }

  @Override
  public final MutableResource getParent2() {
    return getCopy2();
  }

  @Override
  public final Path getChild(String path) {
    return getStoragePathChild(path);
  }

  @Override
  public final Path getParent() {
    return getCopy2();
  }
  
  @Override
  public final StoredResource getBase() {
    return getBase2();
  }

  @Override
  public final StoredResource getCopy() {
    return getCopy2();
  }

  @Override
  public final StoredResource[] getChildren() {
    return getChildren2();
  }
  
  @Override
  public final int compareTo(Object other) {
     return compareWith((Resource)other);
  }
}
