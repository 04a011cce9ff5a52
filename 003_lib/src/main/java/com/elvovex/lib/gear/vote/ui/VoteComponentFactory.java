/*
 * View key whose factory is a VoteWidgetFactory holding this key, so resolving the key yields
 * VoteWidget instances.
 */
package com.elvovex.lib.gear.vote.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class VoteComponentFactory extends ViewKey {

  public VoteFactoryBase createProvider() {
    return new VoteWidgetFactory(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }

}
