package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.ui.control.ButtonListenerAdapter;
import com.elvovex.lib.store.util.data.Placement;

/**
 * Button listener that opens the profile dialog for one account entry.
 */
class ShowAccountTask extends ButtonListenerAdapter {
  final GearSessionView owner;
  final Placement request;

  ShowAccountTask(GearSessionView owner, Placement request) {
	  this.owner = owner;
	  this.request = request;
  }
  
  @Override
  public void onClick() {
	  // Assumes the entry's value is an Account.
	  ProfileDialog.show(owner.session, owner.user, (Account)request.getValue());
  }
  
}
