package com.elvovex.lib.gear.logs;

import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gui.layout.view.Viewable;
import com.elvovex.lib.gui.widget.ProgressView;

class ProgressViewProvider extends ProgressViewProviderBase {

    final ProgressViewFactory factory;
    
    ProgressViewProvider(ProgressViewFactory factory) {
        super();
        this.factory = factory;
    }
    
    /**
     * Builds a ProgressViewImpl that receives the parent context.
     */
    public ProgressView createView(ViewFactory parent) {
        return new ProgressViewImpl(parent);
    }

    @Override
    // implements
    public Viewable instantiate(ViewFactory parent) {
        return createView(parent);
    }

}
