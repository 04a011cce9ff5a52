package com.elvovex.lib.gear.logs;

import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gui.layout.view.Viewable;
import com.elvovex.lib.gear.post.panel.PageView;

class PageViewProvider extends PageViewProviderBase {

    final PageViewFactory factory;
    
    PageViewProvider(PageViewFactory factory) {
        super();
        this.factory = factory;
    }
    
    /**
     * The parent context is not passed on to the created view.
     */
    public PageView createView(ViewFactory parent) {
        return new ServerVersionView();
    }

    @Override
    // implements
    public Viewable instantiate(ViewFactory parent) {
        return createView(parent);
    }

}
