/*
 * A Slider3 built along one orientation, which adds nothing to its parent.
 */
package com.brineno.app.ui.dialog2;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.Slider3;

public class Picker extends Slider3 {

    /**
     * The orientation passes straight through to Slider3.
     */
    public Picker(Orientation dimension) {
        super(dimension);
    }

}
