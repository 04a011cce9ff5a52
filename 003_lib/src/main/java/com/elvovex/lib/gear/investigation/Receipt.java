package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key to the {@link LoginPanelBase} factory.
 */
class Receipt extends ViewKey {

    @Override
    public LoginViewFactoryBase createFactory() {
        // Each call builds a new factory that keeps a reference to this key.
        return new ReceiptViewFactory(this);
    }
}
