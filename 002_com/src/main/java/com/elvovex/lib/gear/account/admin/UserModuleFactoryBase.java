/*
 * Abstract view factory whose getKey is final and always returns UserModule.MODEL_FACTORY.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

abstract public class UserModuleFactoryBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return UserModule.MODEL_FACTORY;
    }
}
