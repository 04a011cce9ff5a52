package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.layout.view.ViewContext;
import com.elvovex.lib.gui.layout.view.Viewable;

class ProgressViewProvider extends ProgressViewProviderBase {

    final ProgressViewFactory factory;
    
    ProgressViewProvider(ProgressViewFactory factory) {
        super();
        this.factory = factory;
    }
    
    /**
     * Builds a ProgressViewImpl that receives the parent context.
     */
    public ProgressView createView(ViewContext parent) {
        return new ProgressViewImpl(parent);
    }

    @Override
    // implements
    public Viewable instantiate(ViewContext parent) {
        return createView(parent);
    }

}
