package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key to the {@link StatsView} factory.
 */
class StatsViewFactory extends ViewKey {

    @Override
    public StatsViewProvider createFactory() {
        // Returns a new factory on every call.
        return new StatsViewFactoryImpl(this);
    }
}
