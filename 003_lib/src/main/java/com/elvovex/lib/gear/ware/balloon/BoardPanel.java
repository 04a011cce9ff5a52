/*
 * Abstract view host for panels that hold a DrawController board; it supplies a static
 * ViewFactory2 key, a lifecycle update hook and a getter and setter for the board.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.DrawController;

public abstract class BoardPanel extends ViewHost {

    public static final ViewKey factory = new ViewFactory2();

    protected BoardPanel(ViewCache cache) {
        super(cache);
    }

    public abstract void update(Lifecycle lifecycleAware);

    public abstract DrawController getBoard();
    public abstract void setBoard(DrawController board);

}
