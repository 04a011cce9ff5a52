package com.brineno.app.ui.dialog2;

import com.elvovex.lib.ui.layout.TintedBox;
import com.elvovex.lib.gui.container.Component;

/**
 * Tinted container that always uses one fixed tint colour.
 */
public class Box extends TintedBox {

    public Box() {
        this(null);
    }

    /**
     * A null component gives an empty tinted box.
     */
    public Box(Component component) {
        // initialize
        super(150994943, component);
    }

}
