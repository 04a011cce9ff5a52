/*
 * Abstract view over a UserModelBase. getModel casts the module held by View to that type, and
 * getModule returns getModel.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.ui.module.Module;
import com.elvovex.lib.base.ui.module.View;

abstract public class UserViewBase extends View {

    protected UserViewBase(UserModelBase model) {
        super(model);
    }

    public UserModelBase getModel() {
        return (UserModelBase)super.getModule();
    }

    @Override
    public Module getModule() {
        return getModel();
    }
}
