package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * Ties every subclass to CombinationPageBase.FACTORY; getKey is final so it cannot drift.
 */
public abstract class CombinationPageSource implements ViewFactory {

  @Override
  public final ViewType getKey() {
    return CombinationPageBase.FACTORY;
  }

}
