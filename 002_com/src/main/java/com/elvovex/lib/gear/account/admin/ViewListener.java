package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.ObjectId;

/**
 * Relays editor callbacks to the loader's listener and drops them when no listener is set.
 */
class ViewListener implements ProfileCallback {
  final GearLoader view;

  ViewListener(GearLoader view) {
	  this.view = view;
  }
  
  @Override
  public void onCompleted() {
	  // tell our listener that we are done
	  if (view.listener != null) {
		  // Signals that the editor has completed.
		  view.listener.onDone();
	  }
  }
  
  @Override
  public void onProfileUpdated(ObjectId user) {
	  // tell our listener of updated profile
	  if (view.listener != null) {
		  // Passes on the id of the user whose profile changed.
		  view.listener.onProfileChanged(user);
	  }
  }
  
}
