package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.admin.Action;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Re-enables Apply on form changes, but only when the account of the cash service is in root mode
 * (as EditorStateUpdater does for the store item editor).
 */
class BargainEditedAction implements Action {

  final BargainEditorPane pane;

  BargainEditedAction(BargainEditorPane pane) {
    this.pane = pane;
  }

  @Override
  public void execute() {
    // allow root to change
    if (pane.store.getHost().getLogon().getStatus() == AccountMode.ENABLED_ROOT) {
      pane.window.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
    }
  }

}
