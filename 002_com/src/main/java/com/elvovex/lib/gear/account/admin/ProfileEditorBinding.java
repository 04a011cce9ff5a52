package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.gui.view.ViewProvider;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Binds providers of this kind to the ProfileEditorController view type; getType is final so
 * subclasses cannot register elsewhere.
 */
public abstract class ProfileEditorBinding implements ViewProvider {

  @Override
  public final ViewType getType() {
    return ProfileEditorController.FACTORY;
  }
  
}
