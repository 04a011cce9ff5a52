/*
 * View key for the tournament container; each createFactory call returns a new
 * TournamentPanelProvider that refers back to this key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class TournamentPanelType
  extends ViewKey
{

  public TournamentPanelProviderBase createProvider()
  {
    return new TournamentPanelProvider(this);
  }
  
  @Override
  public ViewFactory createFactory()
  {
    return createProvider();
  }
    
}
