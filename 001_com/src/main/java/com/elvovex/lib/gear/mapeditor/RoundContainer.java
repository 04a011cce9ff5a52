package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.base.layout.widget.container.Pane;
import com.elvovex.lib.boot.core.bitmap.draw.Canvas;

class RoundContainer extends Pane {
	
	final TrainingPanel parent;
	
	int lastWidth = 0;
	
	RoundContainer(TrainingPanel parent, int initialCapacity) {
		super(initialCapacity);
		this.parent = parent;
	}
	
	@Override
	public void onLayout(Canvas canvas) {
		super.onLayout(canvas);

		// Lays out again only when the width changes, which avoids a layout loop through
		// revalidate.
		if (this.lastWidth != getWidth()) {
			// need to relayout
			this.lastWidth = getWidth();
			this.parent.layoutPanels();
			revalidate();
		}
	}
	
}
