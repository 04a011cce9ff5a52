package com.elvovex.lib.gear.ware.packinfo;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.tree.Source;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.gear.account.UserId;

/**
 * Details of a pack such as its owner, path, name and description.
 */
public interface PackDetails extends Source {
  /**
   * PackDetails.NONE is a null constant, so comparing against it is a null check and calling a
   * method on it throws.
   */
  public static final ByteValue NONE = null;
  
  /** The owner of this pack. */
  public UserId getOwner();

  /** The path of this pack. */
  public String getPath();
  
  /** The name of this pack. */
  public String getName();
  
  /** The date of this pack. */
  public Picture2 getDate();
  
  /**
   * Sets the picture source that getDate() returns; the pack store attaches a loader keyed by
   * NONE here, so the picture bytes load lazily from the pack file.
   */
  public void setListener(ProxyPict listener);
  
  /** The description of this pack. */
  public String getDescription();

}
