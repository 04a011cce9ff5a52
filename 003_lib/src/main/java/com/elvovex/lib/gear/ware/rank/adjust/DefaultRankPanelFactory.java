/*
 * The default factory for rank panels: create, reached through the ViewFactory interface, always
 * builds a new RankAdjustPanel and ignores the cache.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class DefaultRankPanelFactory extends RankPanelFactoryBase2 {

    final RankPanelFactory2 factory;

    DefaultRankPanelFactory(RankPanelFactory2 factory) {
        this.factory = factory;
    }

    public RankPanel2 createPanel(ViewCache cache) {
        return new RankAdjustPanel();
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return createPanel(cache);
    }

}
