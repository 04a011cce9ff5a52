package com.elvovex.lib.ui.menu;

import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout2.ToolbarSlot;

/** Default menu view. */
public final class MenuDefaultView extends ButtonBar implements ToolbarSlot {

	// reference back to the theme for options
    final ButtonTheme owner;

    /** Constructs a default theme component. */
    MenuDefaultView(ButtonTheme parent) {
        // Uses the shared ViewFactory instance rather than one handed in by the theme.
        super(ViewFactory.getInstance());

        // set theme settings
        owner = parent;
    }

}
