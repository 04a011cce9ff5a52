package com.elvovex.lib.gear.vote.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Provider whose factory builds VoteWidget instances.
 */
class VoteComponentFactory extends ViewProvider {

  public VoteFactoryBase createProvider() {
    return new VoteWidgetFactory(this);
  }

  @Override
  public ViewFactory getFactory() {
    // A new factory is made on every call.
    return createProvider();
  }

}
