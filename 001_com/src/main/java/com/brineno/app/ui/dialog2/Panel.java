/*
 * A ColorPanel with a default colour value and an optional child. A different colour can be passed
 * through the two-argument constructor.
 */
package com.brineno.app.ui.dialog2;

import com.elvovex.lib.ui.control.ColorPanel;
import com.elvovex.lib.gui.container.Component;

/**
 * Panel with a different color
 */
public class Panel extends ColorPanel {

    public Panel() {
        // Uses the same default value as the one-argument form.
        this(null, 184549375);
    }

    public Panel(Component component) {
        this(component, 184549375);
    }

    public Panel(Component component, int color) {
        super(component, color);
    }

}
