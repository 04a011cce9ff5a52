/*
 * Creates TutorialSelection screens for a view cache with no icon, and the generic create call
 * returns the same kind of screen as createScreen.
 */
package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class TutorialScreenProvider extends TutorialScreenDescriptor {

  TutorialScreenProvider(TutorialScreenType factory) {
    this.factory = factory;
  }

  public TutorialScreen createScreen(ViewCache window) {
    return new TutorialSelection(window, null);
  }

  @Override
  public ViewHandle create(ViewCache window) {
    return createScreen(window);
  }

  final TutorialScreenType factory;

}
