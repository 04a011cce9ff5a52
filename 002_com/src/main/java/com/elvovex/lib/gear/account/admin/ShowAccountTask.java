/*
 * Button handler that opens a ProfileDialog for the account held in the request, using the owner's
 * session and user as read at click time.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.store.util.data.Placement;

class ShowAccountTask extends AbstractImageButtonListener {
  final GearSessionView owner;
  final Placement request;

  ShowAccountTask(GearSessionView owner, Placement request) {
	  this.owner = owner;
	  this.request = request;
  }
  
  @Override
  public void onRelease() {
	  ProfileDialog.show(owner.session, owner.user, (Account)request.getValue());
  }
  
}
