package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.gui.view.ViewProvider;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Binds settings editor providers to AbstractSettingsEditor.FACTORY.
 */
public abstract class SettingsEditorBinding implements ViewProvider {

  @Override
  public final ViewType getType() {
    return AbstractSettingsEditor.FACTORY;
  }
  
}
