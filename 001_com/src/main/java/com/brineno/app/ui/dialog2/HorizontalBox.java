package com.brineno.app.ui.dialog2;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.Slider2;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

public class HorizontalBox extends Slider2 {

    /**
     * Horizontal slider over the range from min to max.
     */
    public HorizontalBox(int min, int max) {
	super(ToolkitHolder.getInstance().getParser(), Orientation.HORIZONTAL);
	setMin(min);
	setMax(max);
    }

}
