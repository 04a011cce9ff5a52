/*
 * View key for matchmaking panels. Each createFactory call returns a new MatchmakingPanelFactory.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/* package */ class MatchmakingPanelType extends ViewKey {

  public ProviderBase createProvider() {
    return new MatchmakingPanelFactory(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }
}
