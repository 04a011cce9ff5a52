package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.base.layout.screen.ScreenFactory;
import com.elvovex.lib.base.layout.screen.ScreenProvider;

final class TutorialScreenType extends ScreenFactory {

  /**
   * Each call returns a new provider.
   */
  public TutorialScreenDescriptor createProvider() {
    return new TutorialScreenProvider(this);
  }

  @Override
  public ScreenProvider provider() {
    return createProvider();
  }

}
