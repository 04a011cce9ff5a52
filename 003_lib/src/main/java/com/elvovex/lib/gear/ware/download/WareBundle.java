/*
 * Pairs a PackId with a SemanticVersion and an optional array of Picture2 parts, and is keyed by a
 * PackLocator built from the first two.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.core.math.version.SemanticVersion;

/**
 * A ware together with its version and optional parts.
 */
public final class WareBundle implements Keyed {

  // CLASS METHODS //

  public static final AbstractSerializer serializer = new WareBundleSerializer();

  // FIELDS //
  
  final PackId ware;
  SemanticVersion location; 
  /**
   * Null means no parts; the serializer keeps null and an empty array apart.
   */
  Picture2[] parts;

  // CONSTRUCTION //

  public WareBundle(PackId ware, SemanticVersion location) {
    this.ware = ware;
    this.location = location;
  }
  
  // METHODS //
  
  public PackLocator toRequest() {
    return new PackLocator(ware, location);
  }

  // KEYED //
  
  @Override
  public Key getKey() {
    // A new PackLocator on each call, so the key leaves the parts out.
    return toRequest(); 
  }
  
}
