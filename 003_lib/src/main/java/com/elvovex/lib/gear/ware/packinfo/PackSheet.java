package com.elvovex.lib.gear.ware.packinfo;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.tree.Source;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.ProxyPict;

/**
 * A sheet contained in a pack.
 */
public interface PackSheet extends Source {
  
  /** Type value for a single sheet. */
  public static final ByteValue TYPE_SHEET = ByteValue.of(1);
  
  /** Sheet title. */
  public String getTitle();
  
  /** File name. */
  public String getFileName();
  
  /** File modification date. */
  public Picture2 getModified();
  
  /**
   * Sets the picture source that getModified() returns; the pack store attaches a loader here that
   * reads the picture bytes lazily from the pack file.
   */
  public void setSink(ProxyPict sink);
  
  /** Read-only sheet. */
  public boolean isReadOnly();
  
  /** Hidden sheet. */
  public boolean isHidden();
  
  /** Deleted sheet. */
  public boolean isDeleted();
  
  /** Sheet description. */
  public String getDescription();
  
}
