package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.layout.view.ViewContext;
import com.elvovex.lib.gui.layout.view.Viewable;

class ListViewProvider extends ListViewProviderBase {

    final ListViewFactory factory;
    
    ListViewProvider(ListViewFactory factory) {
        super();
        this.factory = factory;
    }
    
    /**
     * Builds a ListPanel that receives the parent context.
     */
    public ListView createView(ViewContext parent) {
        return new ListPanel(parent);
    }

    @Override
    // implements
    public Viewable instantiate(ViewContext parent) {
        return createView(parent);
    }

}
