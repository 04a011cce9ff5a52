package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.ui.page.Component;
import com.elvovex.lib.base.ui.page.PageContext;

/**
 * Builds a ProfilePage with the default context.
 */
class ProfilePageFactory extends ProfilePageFactoryBase {
	
  final ProfilePageProvider owner;
  
  ProfilePageFactory(ProfilePageProvider provider) {
    this.owner = provider;
  }
  
  /**
   * The given context is not passed on; the page is always built with PageContexts.DEFAULT.
   */
  public ProfilePageBase create(PageContext owner) {
    return new ProfilePage();
  }

  @Override
  public Component newComponent(PageContext owner) {
    return create(owner);
  }
}
