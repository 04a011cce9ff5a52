package com.brineno.app.ui.dialog2;

import com.elvovex.lib.core.ui.component.widget.control.Widget;

/**
 * Amount bar with its value kept between a minimum and a maximum set once at construction.
 */
public class AmountBar extends Widget {
	
	public AmountBar(int min, int max) {
		setMin(min);
		setMax(max);
	}

}
