/*
 * Holds one map from UserId keys to attribute strings; the package-private constructor leaves it
 * null until the serializer fills it.
 */
package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;

/**
 * The player attributes.
 */
public final class PlayerAttributes {

  //
  // properties
  //

  public static final AbstractSerializer serializer = new PlayerAttributesSerializer();
  
  OrderedMap attributes = null;
  
  //
  // constructors
  //
  
  PlayerAttributes() {
  }
  
}
