package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.ui.layout.AbsoluteGroup;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class RoundContainer extends AbsoluteGroup {
	
	final TrainingPanel parent;
	
	int lastWidth = 0;
	
	RoundContainer(TrainingPanel parent, int initialCapacity) {
		super(initialCapacity);
		this.parent = parent;
	}
	
	@Override
	public void update(Clock clock) {
		super.update(clock);

		// Lays out again only when the width changes, which avoids a layout loop through
		// requestLayout.
		if (this.lastWidth != getWidth()) {
			// need to relayout
			this.lastWidth = getWidth();
			this.parent.layoutPanels();
			requestLayout();
		}
	}
	
}
