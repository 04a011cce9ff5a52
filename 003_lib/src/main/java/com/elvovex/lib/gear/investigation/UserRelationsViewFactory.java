package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key to the {@link UserRelationsViewBase} factory.
 */
class UserRelationsViewFactory extends ViewKey {

    @Override
    public UserRelationsProvider createFactory() {
        // Returns a new factory on every call.
        return new UserRelationsViewFactoryImpl(this);
    }
}
