/*
 * getKey is final, so every subclass, DefaultSettingsEditorProvider among them, registers under
 * this one key.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.profile.view.LoadingView;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Binds settings editor providers to LoadingView.FACTORY.
 */
public abstract class SettingsEditorBinding implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return LoadingView.FACTORY;
  }
  
}
