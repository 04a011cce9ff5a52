/*
 * Factory created by MatchmakingPanelType. Each create call builds a new MatchmakingPanel with the
 * view cache it is given.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/* package */ class MatchmakingPanelFactory extends ProviderBase {

  private final MatchmakingPanelType factory;

  /* package */ MatchmakingPanelFactory(MatchmakingPanelType factory) {
    this.factory = factory;
  }

  public MatchmakingPanelBase createPanel(ViewCache cache) {
    return new MatchmakingPanel(cache);
  }
  
  @Override
  public ViewHandle create(ViewCache cache) {
    return createPanel(cache);
  }
}
