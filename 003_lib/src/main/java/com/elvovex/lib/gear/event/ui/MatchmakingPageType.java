package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/* package */ class MatchmakingPageType extends ViewType {
  
  /**
   * Builds a new factory on each call.
   */
  public MatchmakingPageTypeBase createProvider() {
    return new MatchmakingPageFactory(this);
  }

  @Override
  public ViewFactory getType() {
    return createProvider();
  }
}
