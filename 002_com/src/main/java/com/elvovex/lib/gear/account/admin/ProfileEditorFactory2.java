package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.gui.view.ViewProvider;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * View type whose providers create ProfileEditor2 instances.
 */
final class ProfileEditorFactory2 extends ViewType {

  public ProfileEditorProvider create() {
    return new DefaultProfileEditorProvider(this);
  }
  
  @Override
  public ViewProvider newProvider() {
    return create();
  }

}
