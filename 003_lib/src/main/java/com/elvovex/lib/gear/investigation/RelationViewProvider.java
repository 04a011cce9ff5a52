/*
 * Provider that builds a ChronologicalHistoryView for a given cache; create forwards to
 * createView, whose declared return type is InvestigationView, and the key comes from
 * ViewProviderBase.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class RelationViewProvider extends ViewProviderBase {

    final ViewFactory factory;

    RelationViewProvider(ViewFactory factory) {
        this.factory = factory;
    }

    public InvestigationView createView(ViewCache cache) {
        return new ChronologicalHistoryView(cache);
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return createView(cache);
    }

}
