package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewProvider;

/**
 * Each newContext call returns a fresh BoardModeProviderImpl bound to this provider.
 */
class BoardModeProvider extends ViewProvider {

    public BoardModeSource create() {
        return new BoardModeProviderImpl(this);
    }

    @Override public ViewFactory newContext() {
        return create();
    }
}
