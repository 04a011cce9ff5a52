package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

class HintScreenProvider implements ViewFactory {

  HintScreenProvider(HintScreenKey key) {
    this.key = key;
  }

  @Override
  public final ViewKey getKey() {
    return ScreenType.FACTORY;
  }

  public ScreenType createScreen(ViewCache cache) {
    return new HintScreen(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createScreen(cache);
  }

  final HintScreenKey key;

}
