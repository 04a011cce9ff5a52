/*
 * Factory whose creator is a new FriendsViewProviderImpl bound to this instance, made afresh on
 * each getCreator call.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.base.ui.mvc.Creator;
import com.elvovex.lib.base.ui.mvc.Factory;

final class FriendsViewFactory extends Factory {

    final public FriendsViewProvider create() {
        return new FriendsViewProviderImpl(this);
    }

    @Override
    final public Creator getCreator() {
        return this.create();
    }

}
