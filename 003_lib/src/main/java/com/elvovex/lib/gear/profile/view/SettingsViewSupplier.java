/*
 * Base factory for settings views, whose key is fixed to SettingsView.FACTORY because getKey is
 * final.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class SettingsViewSupplier implements ViewFactory {
  
  @Override
  public final ViewKey getKey() {
    return SettingsView.FACTORY;
  }
  
}
