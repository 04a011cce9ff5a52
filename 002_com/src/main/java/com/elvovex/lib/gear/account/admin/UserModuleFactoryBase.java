package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.ui.module.ModuleFactory;
import com.elvovex.lib.base.ui.module.ModuleType;

/**
 * Base for user module factories; the type is final so all report the same shared type.
 */
abstract public class UserModuleFactoryBase implements ModuleFactory {

    @Override
    public final ModuleType getType() {
        return UserModule.MODEL_FACTORY;
    }
}
