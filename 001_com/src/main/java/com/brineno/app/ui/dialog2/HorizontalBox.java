package com.brineno.app.ui.dialog2;

import com.elvovex.lib.core.layout.geom.Dimension2;
import com.elvovex.lib.core.ui.component.widget.control.LinearBox;

public class HorizontalBox extends LinearBox {

    /**
     * Width is only a minimum, so the box may grow wider; height is fixed.
     */
    public HorizontalBox(int width, int height) {
	super(Dimension2.HORIZONTAL);
	setMinWidth(width);
	setHeight(height);
    }

}
