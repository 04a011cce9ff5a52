/*
 * Receives the result of a join-request count for a GearSessionView and enables the given button
 * when the count is zero. Progress values are ignored and errors are only logged, so on failure
 * the button keeps its current mode.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.store.gui.scene.mode.ButtonMode;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.store.util.data.CountResult;

class JoinRequestsCallback extends ThreadSafeCallback {
  final GearSessionView owner;
  final IconButton button;

  JoinRequestsCallback(GearSessionView owner, IconButton button) {
	  this.owner = owner;
	  this.button = button;
  }
  
  @Override
  public void handleFloat(float f) {}
  
  public void handleRequests(CountResult result) {
	  // Any nonzero count leaves the button mode as it was.
	  if (result.getCount() == 0) {
		  button.setMode(ButtonMode.ENABLED);
	  }
  }

  @Override
  public void handleError(LocalizedException error) {
	  Log.warn("Error loading requests joining a team.", error);
  }

  @Override
  public void handleObject(Object object) {
	  // The object is cast to CountResult; any other type throws ClassCastException.
	  handleRequests((CountResult) object);
  }
  
}
