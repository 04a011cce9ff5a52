/*
 * Search-view factory that returns a new ClanMembersPage as the ProfileView for each request.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;

class ProfileEditorPanelProvider extends SearchFactoryBase {

  final ProfileEditorPanelFactory owner;
  
  ProfileEditorPanelProvider(ProfileEditorPanelFactory owner) {
    this.owner = owner;
  }

  @Override
  public ProfileView create(ViewCache context) {
    return new ClanMembersPage();
  }
  
}
