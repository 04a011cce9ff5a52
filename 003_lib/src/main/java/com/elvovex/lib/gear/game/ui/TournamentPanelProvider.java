/*
 * View factory that builds a TournamentPanel for the given cache; create delegates to createPanel,
 * and the key comes from TournamentPanelProviderBase.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TournamentPanelProvider
  extends TournamentPanelProviderBase
{

  final TournamentPanelType type;

  
  TournamentPanelProvider(TournamentPanelType type)
  {
    this.type = type;
  }

  public TournamentPanelBase createPanel(ViewCache cache)
  {
    return new TournamentPanel(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache)
  {
    return createPanel(cache);
  }

}
