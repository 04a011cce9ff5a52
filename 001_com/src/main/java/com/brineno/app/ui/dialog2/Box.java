/*
 * A ColorPanel that always uses one fixed colour value and holds an optional child.
 */
package com.brineno.app.ui.dialog2;

import com.elvovex.lib.ui.control.ColorPanel;
import com.elvovex.lib.gui.container.Component;

public class Box extends ColorPanel {

    public Box() {
        // Starts with no child.
        this(null);
    }

    public Box(Component component) {
        // initialize
        super(component, 150994943);
    }

}
