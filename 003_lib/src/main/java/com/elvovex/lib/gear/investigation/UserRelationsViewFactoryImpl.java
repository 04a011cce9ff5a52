/*
 * Factory created by the UserRelationsViewBase key; each create call builds a new
 * UserRelationsView2 from the given ViewCache.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewCache;

/**
 * Creates {@link UserRelationsView2} views.
 */
class UserRelationsViewFactoryImpl extends UserRelationsProvider {

    final UserRelationsViewFactory factory;

    UserRelationsViewFactoryImpl(UserRelationsViewFactory factory) {
        this.factory = factory;
    }

    @Override
    public UserRelationsViewBase create(ViewCache performer) {
        return new UserRelationsView2(performer);
    }
}
