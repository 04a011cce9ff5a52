/*
 * Base for factories of the quick game model; the final getKey ties every subclass to
 * QuickGameModel.FACTORY.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class QuickGameProviderBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
  	return QuickGameModel.FACTORY;
  }
  
}
