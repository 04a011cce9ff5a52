package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Factory for the suggested UI type.
 *
 */
final class ListPanelFactory extends ViewKey {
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
  public ViewFactory createFactory() {
    // Defers to getProvider so both entry points create the same provider type.
    return getProvider();
  }
}
