package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Fixes the key to MatchmakingPageBase.TYPE for every page factory.
 */
public abstract class MatchmakingPageTypeBase implements ViewFactory {
  
  @Override
  public final ViewType getKey() {
    return MatchmakingPageBase.TYPE;
  }
}
