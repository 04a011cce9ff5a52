/*
 * Factory behind BoardMode.factory: create(cache) goes through createEngine, which builds a new
 * DefaultMapSettings for the given cache.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class BoardModeProviderImpl extends BoardModeSource {

    /**
     * The key that built this factory; no code in this file reads it.
     */
    final BoardModeProvider factory;

    BoardModeProviderImpl(BoardModeProvider factory) {
        this.factory = factory;
    }

    public BoardMode createEngine(ViewCache cache) {
        return new DefaultMapSettings(cache);
    }

    @Override public ViewHandle create(ViewCache cache) {
        return createEngine(cache);
    }
}
