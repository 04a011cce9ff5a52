/*
 * Slider driven by the clock rather than by input: each update replaces its value with the
 * position within a ten-second cycle.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.app.ui.dropdown.Slider;
import com.elvovex.lib.kit.gui.demo.element.skin.widget.WidgetStyle;

class TimedAnimation extends Slider {

	final DemoMenu owner;
	
	TimedAnimation(DemoMenu owner, WidgetStyle style) {
		super(style);
		this.owner = owner;
	}
	
	/**
	 * Example: at 27.5 seconds, 27.5 / 10 = 2.75, and % 1.0 leaves 0.75.
	 */
	@Override
	public void update(TimeSource time) {
		// cycles from 0 to 1 every ten seconds
		this.setValue((float) (time.getSeconds() / 10.0 % 1.0));
	}

}
