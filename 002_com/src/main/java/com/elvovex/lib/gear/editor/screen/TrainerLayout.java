/*
 * Container for the log and cells that calls Trainer.relayout and invalidates itself only when its
 * width differs from the last width seen.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.kit.element.frame.layout.ContainerLayout;
import com.elvovex.lib.boot.screenshot.TimeSource;

class TrainerLayout extends ContainerLayout {

	/**
	 * Starts at 0, so the first update with a nonzero width triggers a layout.
	 */
	int lastSize = 0;
	final Trainer owner;

	TrainerLayout(Trainer owner, int initialSize) {
		super(initialSize);
		this.owner = owner;
	}

	@Override
	public void update(TimeSource time) {
		super.update(time);
		if (lastSize != getWidth()) {
			lastSize = getWidth();
			owner.relayout();
			invalidate();
		}
	}

}
