/*
 * Fixes every subclass's key to CombinationPageBase.FACTORY, so providers register under that key.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class CombinationPageSource implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return CombinationPageBase.FACTORY;
  }

}
