/*
 * Opens the restore dialog on release; the callback holds this action so a successful restore can
 * rebuild the owned-product container through the panel.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.gear.service.store.ui.RestoreDialog;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.kit.gui.view.widget.layout.box.Box;

class RestoreAction extends AbstractImageButtonListener {
  
  final Box container;
  final AccountPanel panel;

  RestoreAction(AccountPanel panel, Box container) {
    this.panel = panel;
    this.container = container;
  }
  
  @Override
  public void onRelease() {
    RestoreDialog.show(panel.getSession(), new RestoreCallback(this));
  }

}
