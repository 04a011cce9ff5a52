/*
 * Holds a platform resource's kind, location and info, all set at construction. It builds the
 * resource id from the kind's label and getPath.
 */
package com.elvovex.lib.boot.plaf.impl.io;

import com.elvovex.lib.boot.api.platform.PlatformInfo;
import com.elvovex.lib.boot.api.platform.PlatformLocation;
import com.elvovex.lib.boot.api.platform.PlatformResource;
import com.elvovex.lib.boot.api.platform.PlatformType;

public abstract class Resource implements PlatformResource {
  
  private PlatformType kind;

  private int[] indices;

  private PlatformLocation location;

  private PlatformInfo info;
  
  protected Resource(PlatformType kind, PlatformLocation location, 
               PlatformInfo info) {
    this.kind = kind;
    
    this.indices = null;
    
    this.location = location;
    this.info = info;
  }
  
  @Override
  public final String getId() {
    // With a kind labelled "file" and path "a/b", the id is "file:a/b"; the label prefix keeps
    // equal paths of different kinds apart.
    return getKind().getLabel() + ":" + getPath(); // ensure QUALIFIED string resource id
  }
  
  @Override
  public final PlatformType getKind() {
    return this.kind;
  }
  
  // public: PlatformResource interface
  
  @Override
  public final PlatformLocation getLocation() {
    return location;
  }

  @Override
  public final PlatformInfo getInfo() {
    return info;
  }
}
