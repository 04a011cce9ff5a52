package com.elvovex.lib.gear.ware.packinfo;

import com.elvovex.lib.loader.SignatureSet;

/**
 * Gear pack types.
 */
public abstract class PackTypes {
  
  /** Pack types. */
  public static final SignatureSet TYPE = SignatureSet.withCapacity(4);

}
