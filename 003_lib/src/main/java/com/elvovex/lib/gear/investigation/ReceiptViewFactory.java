/*
 * Factory holding its Receipt key that builds a new LoginHistoryPanel from the given ViewCache on
 * each create call.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewCache;

/**
 * Creates {@link LoginHistoryPanel} views.
 */
class ReceiptViewFactory extends LoginViewFactoryBase {

    final Receipt receipt;

    ReceiptViewFactory(Receipt receipt) {
        this.receipt = receipt;
    }

    @Override
    public LoginPanelBase create(ViewCache cache) {
        return new LoginHistoryPanel(cache);
    }
}
