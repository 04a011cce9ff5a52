/*
 * View key for BoardMode; each createFactory call builds a new BoardModeProviderImpl tied to this
 * key.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class BoardModeProvider extends ViewKey {

    public BoardModeSource createProvider() {
        return new BoardModeProviderImpl(this);
    }

    @Override public ViewFactory createFactory() {
        return createProvider();
    }
}
