package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Provider;
import com.elvovex.lib.core.ui.mvc.ViewFactory;

/**
 * Factory for the suggested UI type.
 * 
 */
final class InvestigationViewFactory extends ViewFactory {

  /**
   * Returns a new provider on every call.
   */
  public InvestigationViewProviderBase getProvider() {
    return new InvestigationViewProvider(this);
  }

  /*************************************************************************
   * Implementation of the item(s) it creates.
   *************************************************************************/
  
  @Override
  public Provider createProvider() {
    // Defers to getProvider so both paths create the same provider type.
    return getProvider();
  }
}
