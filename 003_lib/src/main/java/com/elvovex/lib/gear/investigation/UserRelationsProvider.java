/*
 * Base for view factories whose key is fixed to UserRelationsViewBase.KEY; getKey is final.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class UserRelationsProvider implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return UserRelationsViewBase.KEY;
    }
}
