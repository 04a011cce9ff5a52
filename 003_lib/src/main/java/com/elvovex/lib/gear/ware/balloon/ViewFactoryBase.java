/*
 * Base for view factories whose key is always PlayerBase.DEFAULT_FACTORY. getKey is final, so
 * subclasses cannot change it.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ViewFactoryBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return PlayerBase.DEFAULT_FACTORY;
  }

}
