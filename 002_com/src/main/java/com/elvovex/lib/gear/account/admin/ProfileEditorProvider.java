package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.gui.view.ViewProvider;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Binds profile editor providers to AbstractProfileEditor.FACTORY; final so they cannot report
 * another type.
 */
public abstract class ProfileEditorProvider implements ViewProvider {

  @Override
  public final ViewType getType() {
    return AbstractProfileEditor.FACTORY;
  }
  
}
