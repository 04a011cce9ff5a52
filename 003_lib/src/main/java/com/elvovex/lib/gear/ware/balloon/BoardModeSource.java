package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewProvider;

public abstract class BoardModeSource implements ViewFactory {

    /**
     * Final, so every source registers under the single BoardMode.factory key.
     */
    @Override public final ViewProvider getKey() {
        return BoardMode.factory;
    }
}
