package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewFactoryProvider;

/**
 * Every subclass is keyed to the button factory; getKey is final so that cannot change.
 */
public abstract class ComponentFactoryBase implements ViewFactory {

  @Override
  public final ViewFactoryProvider getKey() {
    return MenuButtonBase.FACTORY;
  }

}
