package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;

class ProfileViewFactory extends SearchFactoryBase {

  final ProfileEditorPanelFactory owner;
  
  ProfileViewFactory(ProfileEditorPanelFactory owner) {
    this.owner = owner;
  }

  @Override
  public ProfileView createView(ViewCache context) {
    // Every call returns a new ClanMembersPage; the context and owner are not used here.
    ProfileView view = new ClanMembersPage();
    return view;
  }
  
}
