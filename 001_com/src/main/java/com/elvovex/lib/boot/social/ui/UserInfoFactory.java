/*
 * Factory whose creator is a new UserInfoProviderImpl bound to this instance, made afresh on each
 * getCreator call.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.base.ui.mvc.Creator;
import com.elvovex.lib.base.ui.mvc.Factory;

final class UserInfoFactory extends Factory {

    final public UserInfoProvider create() {
        return new UserInfoProviderImpl(this);
    }

    @Override
    final public Creator getCreator() {
        return this.create();
    }

}
