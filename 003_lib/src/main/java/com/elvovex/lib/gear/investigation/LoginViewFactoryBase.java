/*
 * Base for view factories whose key is fixed to LoginPanelBase.defaultFactory; getKey is final, so
 * subclasses cannot change it.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class LoginViewFactoryBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return LoginPanelBase.defaultFactory;
    }
}
