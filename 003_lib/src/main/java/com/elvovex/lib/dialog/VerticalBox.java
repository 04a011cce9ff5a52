package com.elvovex.lib.dialog;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.widget.QueueSlot;

public class VerticalBox extends WeightedLinearLayout {

    /**
     * Creates a box with weighted rows laid out top to bottom.
     */
    public VerticalBox() {
        // Children are queued top to bottom in the order they are added.
        super(QueueSlot.instance, Orientation.VERTICAL);
    }

    /**
     * Creates a box with weighted rows laid out top to bottom.
     * 
     * @param capacity the initial capacity of the box.
     */
    public VerticalBox(int capacity) {
        super(QueueSlot.instance, Orientation.VERTICAL, capacity);
    }

    /**
     * Creates a vertical box from the components and a span string.
     *
     * @param spanString the span string.
     * @param components the components to place.
     */
    public VerticalBox(final String spanString, final Component... components) {
        // Capacity follows the number of components, or 4 when the array is null.
        super(QueueSlot.instance, Orientation.VERTICAL, (components != null) ? components.length : 4);
        // Spans are applied once the layout is fully constructed.
        UiFactory.applySpanning(this, spanString, components);
    }

}
