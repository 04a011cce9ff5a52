/*
 * Factory whose creator is a new FriendsListProviderImpl bound to this instance, made afresh on
 * each getCreator call.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.base.ui.mvc.Creator;
import com.elvovex.lib.base.ui.mvc.Factory;

final class FriendsListFactory extends Factory {

    final public FriendsListProvider create() {
        return new FriendsListProviderImpl(this);
    }

    @Override
    final public Creator getCreator() {
        return this.create();
    }

}
