/*
 * View key for rank panels. Its factory is a DefaultRankPanelFactory, which builds RankAdjustPanel
 * instances.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class RankPanelFactory2 extends ViewKey {

    public RankPanelFactoryBase2 createProvider() {
        return new DefaultRankPanelFactory(this);
    }

    @Override
    public ViewFactory createFactory() {
        return createProvider();
    }

}
