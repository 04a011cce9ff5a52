/*
 * Action given to the editor form. When performed, it highlights Apply only for an ENABLED_ROOT
 * logon; for any other logon Apply keeps the DISABLED state set by setProduct.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.account.AccountMode;

class EditorStateUpdater implements ProductEditorAction {
  
  final ProductEditorDialog2 owner;
  
  EditorStateUpdater(ProductEditorDialog2 owner) {
    this.owner = owner;
  }
  
  @Override
  public void perform() {
    // allow root to change
    if (owner.product.getHost().getLogon().getStatus() == AccountMode.ENABLED_ROOT) {
      owner.window.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
    }
  }
  
}
