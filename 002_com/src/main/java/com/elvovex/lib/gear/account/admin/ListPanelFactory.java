package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Provider;
import com.elvovex.lib.core.ui.mvc.ViewFactory;

/**
 * Factory for the suggested UI type.
 *
 */
final class ListPanelFactory extends ViewFactory {
  /**
   * Returns a new provider on every call. Nothing is cached.
   */
  public ListPanelProviderBase getProvider() {
    return new ListPanelProvider(this);
  }

  /*************************************************************************
   * Implementation of the item(s) it creates.
   *************************************************************************/
  
  @Override
  public Provider createProvider() {
    // Defers to getProvider so both entry points create the same provider type.
    return getProvider();
  }
}
