/*
 * Abstract painter base for matchmaking panels. TYPE is the key that resolves through
 * MatchmakingPanelType to a MatchmakingPanel.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class MatchmakingPanelBase extends Painter {

  public static final ViewKey TYPE = new MatchmakingPanelType();
  
  protected MatchmakingPanelBase(ViewCache cache) {
    super(cache);
  }
}
