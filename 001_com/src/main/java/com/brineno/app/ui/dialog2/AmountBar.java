package com.brineno.app.ui.dialog2;

import com.elvovex.lib.core.ui.component.widget.control.Widget;

/**
 * Widget with a fixed width and height set once at construction.
 */
public class AmountBar extends Widget {
	
	public AmountBar(int width, int height) {
		setWidth(width);
		setHeight(height);
	}

}
