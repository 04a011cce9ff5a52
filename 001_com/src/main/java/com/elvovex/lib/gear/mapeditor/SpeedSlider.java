package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Parent;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class SpeedSlider extends SizedLayout {

	final TrainingPanel parent;
	
	SpeedSlider(TrainingPanel parent, Component component, int width, int height) {
		super(component, width, height);
		this.parent = parent;
	}
	
	@Override
	public void update(Clock clock) {
		super.update(clock);
		Parent gauge = getParent();
		if (gauge != null) {
			// Each layout sets the height to the parent's height minus 100, leaving some space on
			// the window.
			setHeight(gauge.getHeight() - 100);
		}
	}
	
}
