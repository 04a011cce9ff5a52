/*
 * Provider created by ViewFactory2: each create call returns a new AnimationEditor built on the
 * given cache.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ViewProvider extends ToolTypeBase {

    final ViewFactory2 factory;

    ViewProvider(final ViewFactory2 factory) {
        super();
        this.factory = factory;
    }

    /**
     * A new instance is returned on every call; nothing is cached.
     */
    public BoardPanel newPanel(final ViewCache cache) {
        return new AnimationEditor(cache);
    }

    @Override
    public ViewHandle create(final ViewCache cache) {
        return newPanel(cache);
    }
}
