package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * View type whose factory builds CombinationPage instances.
 */
class CombinationPageType extends ViewType {

  public CombinationPageSource createProvider() {
    return new CombinationPageProvider(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }

}
