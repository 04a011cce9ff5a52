package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.layout.view.ViewKind;
import com.elvovex.lib.gui.layout.view.ViewProvider;

/**
 * View kind for PageView; every provider it creates reports PageView.FACTORY as its kind.
 */
final class PageViewFactory extends ViewKind {

    public PageViewProviderBase create() {
        return new PageViewProvider(this);
    }

    @Override
    public ViewProvider createProvider() {
        return create();
    }

}
