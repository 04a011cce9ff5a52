/*
 * Abstract base for matchmaking pages. TYPE is the key that resolves through MatchmakingPageType
 * to a MatchmakingPage.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class MatchmakingPageBase extends ViewHost {

  public static final ViewKey TYPE = new MatchmakingPageType();
  
  protected MatchmakingPageBase(ViewCache cache) {
    super(cache);
  }
}
