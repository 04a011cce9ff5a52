/*
 * Fixes getKey to ClanPanelBase.FACTORY, so every provider subclass registers under the clan panel
 * key.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Simplified implementation of the provider.
 * 
 */
public abstract class ClanPanelProviderBase implements ViewFactory {
  @Override
  public final ViewKey getKey() {
    return ClanPanelBase.FACTORY;
  }
}
