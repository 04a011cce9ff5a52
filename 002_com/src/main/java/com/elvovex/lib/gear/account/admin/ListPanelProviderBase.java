package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Provider;
import com.elvovex.lib.core.ui.mvc.ViewFactory;

/**
 * Simplified implementation of the provider.
 *
 */
public abstract class ListPanelProviderBase implements Provider {
  @Override
  public final ViewFactory getFactory() {
    // Final so subclasses cannot point at another factory and break registry lookups.
    return ListPanelBase.FACTORY;
  }
}
