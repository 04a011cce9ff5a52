package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/* package */ class MatchmakingPanelType extends ViewType {

  /**
   * Builds a new factory on each call.
   */
  public ProviderBase createProvider() {
    return new MatchmakingPanelFactory(this);
  }

  @Override
  public ViewFactory getType() {
    return createProvider();
  }
}
