/*
 * Factory that PageViewFactory creates. Each create call builds a new ServerVersionView with its
 * no-argument constructor, and the inherited getKey reports PageView.FACTORY.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;


class PageViewProvider extends PageViewProviderBase {

    final PageViewFactory factory;
    
    PageViewProvider(PageViewFactory factory) {
        super();
        this.factory = factory;
    }
    
    public PageView createView(ViewCache parent) {
        return new ServerVersionView();
    }

    @Override
    // implements
    public ViewHandle create(ViewCache parent) {
        return createView(parent);
    }

}
