/*
 * Key for PageView. Its createFactory returns a new PageViewProvider on each call, and each
 * provider holds this key.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class PageViewFactory extends ViewKey {

    public PageViewProviderBase create() {
        return new PageViewProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return create();
    }

}
