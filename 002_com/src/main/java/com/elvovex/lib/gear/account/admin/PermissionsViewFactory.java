package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Factory for the suggested UI type.
 * 
 */
final class PermissionsViewFactory extends ViewKey {
  /**
   * Returns a new provider on every call.
   */
  public PermissionsViewProviderBase getProvider() {
    return new PermissionsViewProvider(this);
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
