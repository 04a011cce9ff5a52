package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key to the {@link RelationsViewBase} factory.
 */
class RelationsViewBaseFactory extends ViewKey {

    @Override
    public RelationsProvider createFactory() {
        // Each call returns a new factory.
        return new RelationsViewBaseFactoryImpl(this);
    }
}
