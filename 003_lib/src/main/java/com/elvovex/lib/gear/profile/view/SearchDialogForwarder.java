/*
 * Passes close and result events from the search view to the dialog's current ResultListener, and
 * drops them while no listener is set.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class SearchDialogForwarder implements ResultHandler {

  final SearchDialog dialog;
  
  SearchDialogForwarder(SearchDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onClose() {
    if (dialog.listener != null) {
      dialog.listener.onClose();
    }
  }

  @Override
  public void onResult(UserId userId) {
    if (dialog.listener != null) {
      dialog.listener.onResult(userId);
    }
  }

}
