package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.layout.view.ViewContext;
import com.elvovex.lib.gui.layout.view.Viewable;

class PageViewProvider extends PageViewProviderBase {

    final PageViewFactory factory;
    
    PageViewProvider(PageViewFactory factory) {
        super();
        this.factory = factory;
    }
    
    /**
     * The parent context is not passed on to the created view.
     */
    public PageView createView(ViewContext parent) {
        return new ServerVersionView();
    }

    @Override
    // implements
    public Viewable instantiate(ViewContext parent) {
        return createView(parent);
    }

}
