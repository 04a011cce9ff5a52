/*
 * Creates a QuickGameModelImpl for QuickGameModel.FACTORY, passing on the ViewCache; create hands
 * off to createModel.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class QuickGameModelProvider extends QuickGameProviderBase {

  final QuickGameModelFactory factory;
  
  QuickGameModelProvider(QuickGameModelFactory factory) {
  	this.factory = factory;
  }
  
  public QuickGameModel createModel(ViewCache context) {
    return new QuickGameModelImpl(context);
  }
  
  @Override
  public ViewHandle create(ViewCache context) {
  	return createModel(context);
  }
  
}
