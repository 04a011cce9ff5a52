/*
 * ViewKey for the combination page; its factory is a new CombinationPageProvider referencing this
 * key.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class CombinationPageType extends ViewKey {

  public CombinationPageSource createProvider() {
    return new CombinationPageProvider(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }

}
