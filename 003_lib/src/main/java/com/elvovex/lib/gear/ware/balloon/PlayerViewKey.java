/*
 * View key whose factory is a new DefaultViewFactory holding this key.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewKey;

class PlayerViewKey extends ViewKey {

  @Override
  public ViewFactoryBase createFactory() {
    return new DefaultViewFactory(this);
  }

}
