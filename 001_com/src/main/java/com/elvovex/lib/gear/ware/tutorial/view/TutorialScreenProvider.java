package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.base.layout.screen.ScreenBase;
import com.elvovex.lib.base.layout.screen.ScreenContext;

class TutorialScreenProvider extends TutorialScreenDescriptor {

  TutorialScreenProvider(TutorialScreenType factory) {
    this.factory = factory;
  }

  public TutorialScreen createScreen(ScreenContext window) {
    // Screens from this provider are built without an icon.
    return new TutorialSelection(window, null);
  }

  @Override
  public ScreenBase create(ScreenContext window) {
    return createScreen(window);
  }

  final TutorialScreenType factory;

}
