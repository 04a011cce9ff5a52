package com.elvovex.lib.gear.logs;

import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gui.layout.view.Viewable;
import com.elvovex.lib.gui.widget.ListView;

class ListViewProvider extends ListViewProviderBase {

    final ListViewFactory factory;
    
    ListViewProvider(ListViewFactory factory) {
        super();
        this.factory = factory;
    }
    
    /**
     * Builds a ListPanel that receives the parent context.
     */
    public ListView createView(ViewFactory parent) {
        return new ListPanel(parent);
    }

    @Override
    // implements
    public Viewable instantiate(ViewFactory parent) {
        return createView(parent);
    }

}
