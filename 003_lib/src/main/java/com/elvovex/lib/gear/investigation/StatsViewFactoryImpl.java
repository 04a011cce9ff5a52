/*
 * Factory created by the StatsView key; each create call builds a new AccessStatisticsView from
 * the given ViewCache.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewCache;

/**
 * Creates {@link AccessStatisticsView} views.
 */
class StatsViewFactoryImpl extends StatsViewProvider {

    final StatsViewFactory factory;

    StatsViewFactoryImpl(StatsViewFactory factory) {
        this.factory = factory;
    }

    @Override
    public StatsView create(ViewCache performer) {
        return new AccessStatisticsView(performer);
    }
}
