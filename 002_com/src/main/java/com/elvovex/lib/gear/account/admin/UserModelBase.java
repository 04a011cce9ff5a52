/*
 * Abstract module base built from a ModuleContext; UserViewBase uses it as its model type.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.ui.module.Module;
import com.elvovex.lib.base.ui.module.ModuleContext;

abstract public class UserModelBase extends Module {

    protected UserModelBase(ModuleContext context) {
        super(context);
    }
}
