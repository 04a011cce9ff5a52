/*
 * Factory that answers create requests for the menu-button key by building a MenuButtonView on the
 * given cache.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class MenuButtonBaseBuilder extends ComponentFactoryBase {

  private final MenuButtonBaseFactory factory;

  MenuButtonBaseBuilder(MenuButtonBaseFactory factory) {
    this.factory = factory;
  }

  public MenuButtonBase createButton(ViewCache toolkit) {
    return new MenuButtonView(toolkit);
  }

  @Override
  public ViewHandle create(ViewCache toolkit) {
    // Widens the result of createButton to ViewHandle to fit the ViewFactory contract.
    return createButton(toolkit);
  }

}
