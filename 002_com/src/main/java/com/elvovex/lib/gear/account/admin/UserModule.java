/*
 * Abstract module that receives a user-change listener, a session and a user through three
 * setters. UserModuleFactoryBase returns MODEL_FACTORY from its final getKey, so every such
 * factory reports this one key.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.ui.module.Module;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public abstract class UserModule extends Module {

    public static final ViewKey MODEL_FACTORY = new UserModuleFactory();

    protected UserModule(ViewCache c) {
        super(c);
    }

    public abstract void setUserListener(UserChangeListener callback);

    public abstract void setSession(Session session);

    public abstract void setUser(UserId user);
}
