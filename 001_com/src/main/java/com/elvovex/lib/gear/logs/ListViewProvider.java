/*
 * Factory that ListViewFactory creates. Each create call builds a new ListPanel under the given
 * parent cache, and the inherited getKey reports ListView.FACTORY.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;


class ListViewProvider extends ListViewProviderBase {

    final ListViewFactory factory;
    
    ListViewProvider(ListViewFactory factory) {
        super();
        this.factory = factory;
    }
    
    public ListView createView(ViewCache parent) {
        return new ListPanel(parent);
    }

    @Override
    // implements
    public ViewHandle create(ViewCache parent) {
        return createView(parent);
    }

}
