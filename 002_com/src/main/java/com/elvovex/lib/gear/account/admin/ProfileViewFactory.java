package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.gui.view.ViewProvider;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * View type whose providers come from ProfileViewProvider.
 */
final class ProfileViewFactory extends ViewType {

  public ProfileViewBinding create() {
    return new ProfileViewProvider(this);
  }
  
  @Override
  public ViewProvider newProvider() {
    return create();
  }

}
