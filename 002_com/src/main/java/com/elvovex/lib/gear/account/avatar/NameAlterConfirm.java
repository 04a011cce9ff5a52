/*
 * Confirm listener for the name-change cost dialog; confirming runs the held action, the same one
 * that runs directly when the change costs nothing.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.gear.service.store.ui.ConfirmListener;

class NameAlterConfirm implements ConfirmListener {
  
  final NameChangeHandler parent;
  final Action callback;
  
  NameAlterConfirm(NameChangeHandler parent, Action callback) {
    this.parent = parent;
    this.callback = callback;
  }

  @Override
  public void onConfirm() {
    // continue the same way as if nothing happened here
    this.callback.run();
  }

}
