package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class HintScreenKey extends ViewKey {

  /**
   * Each call returns a new provider.
   */
  public HintScreenProvider createProvider() {
    return new HintScreenProvider(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }

}
