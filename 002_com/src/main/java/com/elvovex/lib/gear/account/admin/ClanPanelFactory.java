package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Provider;
import com.elvovex.lib.core.ui.mvc.ViewFactory;

/**
 * Factory for the suggested UI type.
 * 
 */
final class ClanPanelFactory extends ViewFactory {
  
  public ClanPanelProviderBase getProvider() {
    // Returns a new provider on every call.
    return new ClanPanelProvider(this);
  }

  /*************************************************************************
   * Implementation of the item(s) it creates.
   *************************************************************************/
  
  @Override
  public Provider createProvider() {
    // Defers to getProvider.
    return getProvider();
  }
}
