package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Builds a ProfilePage with the default context.
 */
class ProfilePageFactory extends ProfilePageFactoryBase {
	
  final ProfilePageProvider owner;
  
  ProfilePageFactory(ProfilePageProvider provider) {
    this.owner = provider;
  }
  
  /**
   * The given context is not passed on; the page is always built with Environment.DEFAULT.
   */
  public ProfilePageBase createView(ViewCache owner) {
    return new ProfilePage();
  }

  @Override
  public ViewHandle create(ViewCache owner) {
    return createView(owner);
  }
}
