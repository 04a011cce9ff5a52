/*
 * Abstract view host for round panels; TYPE is the shared key providers register under, and
 * resolve fills the panel for a given tournament.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.game.GameManager;

public
  abstract class RoundPanelBase
  extends ViewHost
{

  public final static ViewKey TYPE = new RoundPanelType();
  
  
  protected RoundPanelBase(ViewCache cache)
  {
    super(cache);
  }


  abstract public void resolve(GameManager tournament);
  
}
