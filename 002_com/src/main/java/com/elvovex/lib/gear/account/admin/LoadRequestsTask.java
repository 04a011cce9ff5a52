/*
 * Button handler that loads the request's account with the stored options through GearLoader.load,
 * passing a LoadTaskListener so the owning view reacts when the editor reports back.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.store.util.data.Placement;

class LoadRequestsTask extends AbstractImageButtonListener {
  final GearSessionView owner;
  final Placement request;
  final AccountProfile options;

  LoadRequestsTask(GearSessionView owner, Placement request, AccountProfile options) {
	  this.owner = owner;
	  this.request = request;
	  this.options = options;
  }
  
  @Override
  public void onRelease() {
	  // load the data, then show the account editor
	  GearLoader.load(new LoadTaskListener(this), owner.session, owner.user, (Account)request.getValue(), options);
  }
  
}
