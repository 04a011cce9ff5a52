package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * A factory class for views that handle rank information.
 */
public abstract class EloFactoryBase implements ViewFactory {

  /**
   * Final so that every ELO factory registers under RankTableBase.KIND, the key used to resolve
   * tables.
   */
  public final ViewKey getKey() {
    return RankTableBase.KIND;
  }
}
