/*
 * Factory that creates a new SettingsDialog bound to the given view cache for each requested
 * SettingsView.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;

class SettingsViewProvider extends SettingsViewSupplier {

  final SettingsViewFactory factory;
  
  SettingsViewProvider(SettingsViewFactory factory) {
    this.factory = factory;
  }
  
  @Override
  public SettingsView create(ViewCache context) {
    return new SettingsDialog(context);
  }

}
