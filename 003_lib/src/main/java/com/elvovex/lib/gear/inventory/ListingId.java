package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.tree.BranchNode;

/**
 * Listing identifier.
 */
public final class ListingId extends BranchNode {

  /**
   * The serializer.
   */
  public final static AbstractSerializer serializer = new ListingIdSerializer();

  /**
   * Creates a new listing identifier for the given identifier.
   */
  public ListingId(String identifier) {
    super(identifier);
  }

  
}
