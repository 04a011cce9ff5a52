package com.brineno.app.ui.dialog2;

import com.elvovex.lib.ui.graphics.geom.Dimension2;
import com.elvovex.lib.ui.layout.widget.element.basic.Slider;

/**
 * Slider whose orientation is fixed at construction.
 */
public class Picker extends Slider {

    public Picker(Dimension2 dimension) {
        super(dimension);
    }

}
