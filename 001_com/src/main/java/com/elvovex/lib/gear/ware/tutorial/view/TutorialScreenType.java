/*
 * The view key for the tutorial screen; each factory request returns a new TutorialScreenProvider
 * tied to this key.
 */
package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class TutorialScreenType extends ViewKey {

  public TutorialScreenDescriptor createProvider() {
    return new TutorialScreenProvider(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }

}
