package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.ui.module.ModuleFactory;
import com.elvovex.lib.base.ui.module.ModuleType;

/**
 * Module type whose factories each return a new UserModuleProvider.
 */
final class UserModuleFactory extends ModuleType {

    public UserModuleFactoryBase create() {
        // A fresh provider per call; providers are not cached.
        return new UserModuleProvider(this);
    }

    @Override
    public ModuleFactory createFactory() {
        return create();
    }
}
