package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewFactoryProvider;

/**
 * Hands out a new builder on every request.
 */
class MenuButtonBaseFactory extends ViewFactoryProvider {

  public ComponentFactoryBase create() {
    return new MenuButtonBaseBuilder(this);
  }

  @Override
  public ViewFactory getFactory() {
    return create();
  }

}
