package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.profile.view.LoadingView;
import com.elvovex.lib.core.gui.view.ViewProvider;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Binds settings editor providers to LoadingView.FACTORY.
 */
public abstract class SettingsEditorBinding implements ViewProvider {

  @Override
  public final ViewType getType() {
    return LoadingView.FACTORY;
  }
  
}
