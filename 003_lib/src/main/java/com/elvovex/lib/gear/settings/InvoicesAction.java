/*
 * Handle action that shows the purchases screen for the host's current account, using the owning
 * panel's session, when the Invoices handle is started.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.product.editor.PurchasesScreen;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class InvoicesAction extends HandleAdapter {

    final ProfilePanel owner;

    InvoicesAction(ProfilePanel owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        PurchasesScreen.show(owner.getSettings(), owner.getSettings().getManager().getHost().getAccount());
    }

}
