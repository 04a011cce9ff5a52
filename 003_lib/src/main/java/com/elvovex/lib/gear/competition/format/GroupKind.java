package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A group is a competition with multiple winners.
 */
public abstract class GroupKind extends Marker {
  
  /**
   * Group kinds are shared constants, and reading gives back those same instances.
   */
  public static final AbstractSerializer serializer20 = new GroupKindSerializer();
  
  protected GroupKind(char symbol) {
    super(symbol);
  }

  @Override
  public boolean isActive() {
    // Group kinds report false here, unlike match kinds.
    return false;
  }
}
