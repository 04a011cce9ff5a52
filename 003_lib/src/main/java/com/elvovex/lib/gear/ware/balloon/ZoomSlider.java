/*
 * Edit box whose steps snap the zoom percent to fixed stops and whose value follows the document
 * zoom on every update.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.Tabs;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.app.ui.dropdown.EditBox;
import com.elvovex.lib.a.d.numeric.Formatter;

class ZoomSlider extends EditBox {
	
	final ZoomPanel panel;

	ZoomSlider(ZoomPanel panel, Tabs formatter) {
		super(formatter);
		this.panel = panel;
	}
	
	@Override
	protected int adjustValue(int change) {
		// adjust the zoom level in steps like: 5%, 8%, 10%, 15%, 20%, 25%, 33%, 40%, 50%, 66%, 75%, 100%, 150%, 200%, 300%, 400%, 500%, 600%, 800%, 1000%, 1200%, 1600%
	
		// adjusted change value
		int current = getValue();
		// Stops from 5 to 1600; values outside are clamped to the ends.
		final int[] steps = new int[] { 5, 8, 10, 15, 20, 25, 33, 40, 50, 66, 75, 100, 150, 200, 300, 400, 500, 600, 800, 1000, 1200, 1600 }; 
		int newValue = current+change;
		// A result at or below 5, or at or above 1600, is clamped without searching the stops.
		if (newValue <= steps[0]) {
			// not lower than 5%
			newValue = steps[0];
		} else if (newValue >= steps[steps.length-1]) {
			// not higher than 1600%
			newValue = steps[steps.length-1];
		} else {
			int lower = steps[0];
			// Finds the interval [lower, upper) holding the new value: 100 + 1 = 101 lies in [100,
			// 150) and goes up to 150; 100 - 1 = 99 lies in [75, 100) and goes down to 75.
			for(int i = 1; i < steps.length; i++) {
				int upper = steps[i];
				if ((newValue >= lower) && (newValue < upper)) {
					if (change > 0) {
						newValue = upper;
					} else {
						if (newValue == lower) {
							newValue = steps[i-1];
						} else {
							newValue = lower;
						}
					}
					break;
				}
				lower = upper;
			}
		}
		// Returns a change, not a value: 100 to 150 returns 50.
		return newValue-current;
	}
	
	/**
	 * Overwrites the value from the document every update, e.g. zoom 0.333 shows 33.
	 */
	@Override
	public void update(Clock clock) {
		// update our zoom value...
		setValue(MathUtil.round(100f*panel.document.getZoom()));

		// refresh.....
		super.update(clock);
	}
	
}
