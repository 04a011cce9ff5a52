/*
 * Base for view factories that build menu buttons; getKey is final, so every subclass reports
 * MenuButtonBase.FACTORY.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class ComponentFactoryBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return MenuButtonBase.FACTORY;
  }

}
