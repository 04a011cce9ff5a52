package com.elvovex.lib.dialog;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.widget.QueueSlot;

public class HorizontalBox extends WeightedLinearLayout {

    /**
     * Creates a box with weighted columns laid out left to right.
     */
    public HorizontalBox() {
        // Children are queued left to right in the order they are added.
        super(QueueSlot.instance, Orientation.HORIZONTAL);
    }

    /**
     * Creates a box with weighted columns laid out left to right.
     * 
     * @param capacity the initial capacity of the box.
     */
    public HorizontalBox(int capacity) {
        super(QueueSlot.instance, Orientation.HORIZONTAL, capacity);
    }

    /**
     * Creates a horizontal box from the components and a span string.
     *
     * @param spanString the span string.
     * @param components the components to place.
     */
    public HorizontalBox(final String spanString, final Component... components) {
        // Capacity follows the number of components, or 4 when the array is null, so a null
        // varargs array does not fail here.
        super(QueueSlot.instance, Orientation.HORIZONTAL, (components != null) ? components.length : 4);
        // The span string is applied only after the super constructor, because the layout must
        // exist before spans are assigned.
        UiFactory.applySpanning(this, spanString, components);
    }

}
