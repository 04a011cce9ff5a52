/*
 * View key for matchmaking pages. Each createFactory call returns a new MatchmakingPageFactory
 * that keeps a reference to this key.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/* package */ class MatchmakingPageType extends ViewKey {
  
  public MatchmakingPageTypeBase createProvider() {
    return new MatchmakingPageFactory(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }
}
