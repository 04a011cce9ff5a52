/*
 * View factory that builds a RoundPanel for the given cache; create delegates to createPanel, and
 * the key comes from RoundPanelProviderBase.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class RoundPanelProvider
  extends RoundPanelProviderBase
{

  final RoundPanelType type;

  
  RoundPanelProvider(RoundPanelType type)
  {
    this.type = type;
  }

  public RoundPanelBase createPanel(ViewCache cache)
  {
    return new RoundPanel(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache)
  {
    return createPanel(cache);
  }

}
