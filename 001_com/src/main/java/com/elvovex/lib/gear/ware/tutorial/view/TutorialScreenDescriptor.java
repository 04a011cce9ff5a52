package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.base.layout.screen.ScreenFactory;
import com.elvovex.lib.base.layout.screen.ScreenProvider;

public abstract class TutorialScreenDescriptor implements ScreenProvider {

  @Override
  public final ScreenFactory getDescriptor() {
    // Every subclass reports the shared tutorial factory as its descriptor.
    return TutorialScreen.FACTORY;
  }

}
