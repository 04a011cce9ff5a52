package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.layout.widget.container.Slider;
import com.elvovex.lib.base.layout.widget.control.Gauge;
import com.elvovex.lib.boot.core.bitmap.draw.Canvas;

class SpeedSlider extends Slider {

	final TrainingPanel parent;
	
	SpeedSlider(TrainingPanel parent, Component component, int maxValue, int value) {
		super(component, maxValue, value);
		this.parent = parent;
	}
	
	@Override
	public void onLayout(Canvas canvas) {
		super.onLayout(canvas);
		Gauge gauge = getGauge();
		if (gauge != null) {
			// Each layout sets the slider to its gauge value minus 100.
			setValue(gauge.getValue() - 100);
		}
	}
	
}
