/*
 * Key object for menu buttons; each createFactory call returns a new MenuButtonBaseBuilder bound
 * to this key.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class MenuButtonBaseFactory extends ViewKey {

  public ComponentFactoryBase create() {
    return new MenuButtonBaseBuilder(this);
  }

  @Override
  public ViewFactory createFactory() {
    return create();
  }

}
