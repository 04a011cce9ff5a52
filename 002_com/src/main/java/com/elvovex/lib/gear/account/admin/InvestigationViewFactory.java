package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Factory for the suggested UI type.
 * 
 */
final class InvestigationViewFactory extends ViewKey {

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
  public ViewFactory createFactory() {
    // Defers to getProvider so both paths create the same provider type.
    return getProvider();
  }
}
