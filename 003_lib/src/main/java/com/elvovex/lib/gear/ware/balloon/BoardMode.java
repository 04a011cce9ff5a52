/*
 * Abstract view host for board modes; its static key leads through BoardModeProvider and
 * BoardModeProviderImpl to a DefaultMapSettings, and subclasses render onto a DrawController.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.DrawController;

public abstract class BoardMode extends ViewHost {

    public static final ViewKey factory = new BoardModeProvider();

    protected BoardMode(ViewCache cache) {
        super(cache);
    }

    public abstract void render(DrawController board);
}
