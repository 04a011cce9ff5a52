/*
 * Factory created by the RelationsViewBase key; each create call returns a new
 * RelationsToOtherAccountsView built from the given ViewCache.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewCache;

/**
 * Creates {@link RelationsToOtherAccountsView} views.
 */
class RelationsViewBaseFactoryImpl extends RelationsProvider {

    final RelationsViewBaseFactory factory;

    RelationsViewBaseFactoryImpl(RelationsViewBaseFactory factory) {
        this.factory = factory;
    }

    @Override
    public RelationsViewBase create(ViewCache performer) {
        return new RelationsToOtherAccountsView(performer);
    }
}
