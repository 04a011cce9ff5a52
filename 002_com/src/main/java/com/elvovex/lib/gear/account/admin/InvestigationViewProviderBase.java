/*
 * Makes getKey final and returns InvestigationView.FACTORY, so no subclass can register under
 * another key.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Simplifies the implementation of the provider.
 * 
 */
public abstract class InvestigationViewProviderBase implements ViewFactory {
  @Override
  public final ViewKey getKey() {
    return InvestigationView.FACTORY;
  }
}
