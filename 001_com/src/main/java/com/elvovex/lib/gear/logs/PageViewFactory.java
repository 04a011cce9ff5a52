package com.elvovex.lib.gear.logs;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.gui.layout.view.ViewProvider;
import com.elvovex.lib.gear.post.panel.PageView;

/**
 * View kind for PageView; every provider it creates reports PageView.FACTORY as its kind.
 */
final class PageViewFactory extends ComponentKey {

    public PageViewProviderBase create() {
        return new PageViewProvider(this);
    }

    @Override
    public ViewProvider createProvider() {
        return create();
    }

}
