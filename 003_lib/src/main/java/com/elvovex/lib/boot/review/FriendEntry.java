/*
 * Immutable friend record ordered by name, with null names placed after non-null ones.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.boot.bitmap.Surface;

/**
 * One entry in the friends listing.
 */
public final class FriendEntry implements Comparable {

  private final Presence status;
  private final String name;
  private final String description;
  private final Surface profile;

  public FriendEntry(Presence status, String name, String description, Surface profile) {
    this.status = status;
    this.name = name;
    this.description = description;
    this.profile = profile;
  }

  public Presence getStatus() {
    return status;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }
  
  public Surface getProfile() {
    return profile;
  }

  /**
   * Null names sort last. A named entry against an unnamed one gives -1 and two unnamed entries
   * give 0. A null argument also gives -1, so this entry comes before it.
   */
  public int compareName(FriendEntry that) {
    if (that != null) {
      if (this.name == null) {
        if (that.name == null) {
          return 0;
        } else {
          return 1;
        }
        
      } else {
        if (that.name == null) {
          return -1;
          
        } else {
          return this.name.compareTo(that.name);
          
        }
      }
      
    } else {
      return -1;
      
    }    
  }

  /** Default order: sort by name. */
  @Override
  public int compareTo(Object that) {
    // A non-FriendEntry argument throws ClassCastException; null casts without error and gives -1
    // through compareName.
    return this.compareName((FriendEntry)that);
  }

}
