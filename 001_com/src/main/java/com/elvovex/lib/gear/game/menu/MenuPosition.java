/*
 * Supplies the top bound for a layout: the viewport's top inset when it is positive, and otherwise
 * an offset based on width.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.ProcessedLayout;
import com.elvovex.lib.ui.layout.AbstractBoundsProcessor;

class MenuPosition extends AbstractBoundsProcessor {

	final FlowScreen screen;
	
	MenuPosition(FlowScreen screen) {
		this.screen = screen;
	}

	@Override
	public int computeTop(ProcessedLayout frame) {
		if (UiFactory.getCurrent().getViewport().getTop() > 0) { // keep clear of the top inset
			return UiFactory.getCurrent().getViewport().getTop();
		} else {
			// Example: with a top inset of 0, width 1280 gives 5 and width 640 gives -6.
			return UiFactory.getCurrent().getWidth() >= 1000 ? 5 : -6;
		}
	}    
}
