/*
 * View key whose factory makes SettingsView instances through SettingsViewProvider.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewKey;

class SettingsViewFactory extends ViewKey {

  @Override
  public SettingsViewSupplier createFactory() {
    return new SettingsViewProvider(this);
  }
  
}
