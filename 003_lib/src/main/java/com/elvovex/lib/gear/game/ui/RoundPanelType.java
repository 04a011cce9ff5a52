/*
 * View key for round panels; each createFactory call returns a new RoundPanelProvider that refers
 * back to this key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class RoundPanelType
  extends ViewKey
{

  public RoundPanelProviderBase createProvider()
  {
    return new RoundPanelProvider(this);
  }
  
  @Override
  public ViewFactory createFactory()
  {
    return createProvider();
  }
  
}
