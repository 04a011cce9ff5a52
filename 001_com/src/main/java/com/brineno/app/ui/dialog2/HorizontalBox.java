package com.brineno.app.ui.dialog2;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.widget.QueueSlot;

public class HorizontalBox extends WeightedLinearLayout {

    /**
     * Width is only a minimum, so the box may grow wider; height is fixed.
     */
    public HorizontalBox(int width, int height) {
	super(QueueSlot.instance, Orientation.HORIZONTAL);
	setMinWidth(width);
	setHeight(height);
    }

}
