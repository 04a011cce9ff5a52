/*
 * Fixes getKey to ListPanelBase.FACTORY for every subclass, because getKey is final.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Simplified implementation of the provider.
 *
 */
public abstract class ListPanelProviderBase implements ViewFactory {
  @Override
  public final ViewKey getKey() {
    return ListPanelBase.FACTORY;
  }
}
