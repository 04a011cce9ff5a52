/*
 * View key whose factory methods each build a new UserModuleProvider tied to this key.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class UserModuleFactory extends ViewKey {

    public UserModuleFactoryBase create() {
        return new UserModuleProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return create();
    }
}
