/*
 * Base view factory whose key is always TutorialScreen.FACTORY; subclasses supply how the view is
 * created.
 */
package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


public abstract class TutorialScreenDescriptor implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return TutorialScreen.FACTORY;
  }

}
