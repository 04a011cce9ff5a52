package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Provider;
import com.elvovex.lib.core.ui.mvc.ViewFactory;

/**
 * Simplifies the implementation of the provider.
 * 
 */
public abstract class PermissionsViewProviderBase implements Provider {
  @Override
  public final ViewFactory getFactory() {
    // Final so the provider always reports the shared permissions factory.
    return PermissionsViewBase.FACTORY;
  }
}
