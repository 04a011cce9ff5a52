/*
 * View key for QuickGameModel; createFactory returns a QuickGameModelProvider bound to this key.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class QuickGameModelFactory extends ViewKey {

  public QuickGameProviderBase createProvider() {
  	return new QuickGameModelProvider(this);
  }
  
  @Override
  public ViewFactory createFactory() {
  	return createProvider();
  }
  
}
