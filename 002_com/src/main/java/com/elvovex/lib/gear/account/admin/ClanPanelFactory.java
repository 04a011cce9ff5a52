package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Factory for the suggested UI type.
 * 
 */
final class ClanPanelFactory extends ViewKey {
  
  public ClanPanelProviderBase getProvider() {
    // Returns a new provider on every call.
    return new ClanPanelProvider(this);
  }

  /*************************************************************************
   * Implementation of the item(s) it creates.
   *************************************************************************/
  
  @Override
  public ViewFactory createFactory() {
    // Defers to getProvider.
    return getProvider();
  }
}
