package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.base.ui.view.ViewDescriptor;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class SettingsViewSupplier implements ViewFactory {
  
  @Override
  public final ViewDescriptor getKey() {
    // Final so all settings suppliers report the same key.
    return SettingsView.FACTORY;
  }
  
}
