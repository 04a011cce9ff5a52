package com.elvovex.lib.gear.ware.packinfo;

import com.elvovex.lib.boot.handle.StoredResource;

/**
 * A pack together with its key.
 */
public final class PackHandle {
  
  /** The key. */
  private StoredResource key;
  
  /** The pack itself. */
  private Pack pack;

  /**
   * A handle on the pack stored in the given file; the file alone is the identity.
   */
  public PackHandle(StoredResource key, Pack pack) {
    this.key = key;
    this.pack = pack;
  }

  /** The key. */
  public StoredResource getKey() {
    return this.key;
  }
  
  /** The pack itself. */
  public Pack getPack() {
    return this.pack;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // Hash, equality and text depend only on the key, so two handles with different packs but
    // equal keys are equal; a null key makes all three throw.
    return this.key.hashCode();
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    } else if (other instanceof PackHandle) {
      PackHandle e = (PackHandle) other;
      // The pack is left out of equality on purpose so that handles in hashed sets agree with
      // hashCode.
      return this.key.equals(e.key);
    } else {
      return false;
    }
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public final String toString() {
    return this.key.toString();
  }
  
}
