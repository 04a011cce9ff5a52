/*
 * Abstract view host for the tournament container; TYPE is the shared key providers register
 * under, and resolve shows the given manager's panels.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.game.GameManager;

public
  abstract class TournamentPanelBase
  extends ViewHost
{

  public final static ViewKey TYPE = new TournamentPanelType();

  
  protected TournamentPanelBase(ViewCache cache)
  {
    super(cache);
  }

  
  abstract public void resolve(GameManager manager);
  
}
