package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * A rank status factory class for views that handle rank information.
 */
public abstract class RankFactoryBase implements ViewFactory {

  /**
   * Final so that every subclass registers under RankDetailBase.FACTORY, the key EloTable resolves
   * its row views with.
   */
  public final ViewKey getKey() {
    return RankDetailBase.FACTORY;
  }
}
