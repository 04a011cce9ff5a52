/*
 * View key whose createFactory returns a new ProfileViewProvider holding this key.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class ProfileViewFactory extends ViewKey {

  public ProfileViewBinding create() {
    return new ProfileViewProvider(this);
  }
  
  @Override
  public ViewFactory createFactory() {
    return create();
  }

}
