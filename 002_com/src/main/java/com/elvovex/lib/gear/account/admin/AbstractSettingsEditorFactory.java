package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.gui.view.ViewProvider;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * View type whose providers create SettingsEditor instances.
 */
final class AbstractSettingsEditorFactory extends ViewType {

  public SettingsEditorBinding create() {
    return new DefaultSettingsEditorProvider(this);
  }
  
  @Override
  public ViewProvider newProvider() {
    return create();
  }

}
