package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Provider;
import com.elvovex.lib.core.ui.mvc.ViewFactory;

/**
 * Simplified implementation of the provider.
 * 
 */
public abstract class ClanPanelProviderBase implements Provider {
  @Override
  public final ViewFactory getFactory() {
    // Final so the provider always reports the shared clan factory.
    return ClanPanelBase.FACTORY;
  }
}
