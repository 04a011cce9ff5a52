/*
 * Base for board-mode factories; getKey is final, so every subclass reports BoardMode.factory.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class BoardModeSource implements ViewFactory {

    @Override public final ViewKey getKey() {
        return BoardMode.factory;
    }
}
