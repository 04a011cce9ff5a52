/*
 * Base for matchmaking page factories. getKey is final and always returns
 * MatchmakingPageBase.TYPE.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class MatchmakingPageTypeBase implements ViewFactory {
  
  @Override
  public final ViewKey getKey() {
    return MatchmakingPageBase.TYPE;
  }
}
