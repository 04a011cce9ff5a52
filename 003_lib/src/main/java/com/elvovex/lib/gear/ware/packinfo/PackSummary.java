package com.elvovex.lib.gear.ware.packinfo;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.tree.Source;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.gear.ware.download.PackId;

/**
 * A pack summary provides the pack id and summary information such as name and
 * description. 
 */
public interface PackSummary extends Source {
  
  /** Type value for a pack summary. */
  public static final ByteValue TYPE_PACK = ByteValue.of(0);
  
  /** A pack key. */
  public PackId getKey();

  /** The name of this pack. */
  public String getName();
  
  /** The path of this pack. */
  public String getPath();
  
  /** The date of this pack. */
  public Picture2 getDate();
  
  /**
   * Sets the picture source that getDate() returns; the pack store attaches a loader keyed by
   * TYPE_PACK here when the pack has a summary.
   */
  public void setSink(ProxyPict sink);

  /** The description of this pack. */
  public String getDescription();

}
