/*
 * Handle action that opens the restore purchases dialog. Its RestoreListener refreshes the owning
 * panel's product list when the restore is accepted.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.product.editor.RestorePurchasesDialog;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RestoreAction extends HandleAdapter {

    final ProfilePanel owner;

    RestoreAction(ProfilePanel owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        RestorePurchasesDialog.open(owner.getSettings(), new RestoreListener(this));
    }

}
