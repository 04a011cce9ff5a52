package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.base.ui.view.ViewDescriptor;

class SettingsViewFactory extends ViewDescriptor {

  @Override
  public SettingsViewSupplier createSupplier() {
    // Each call returns a new supplier bound to this descriptor.
    return new SettingsViewProvider(this);
  }
  
}
