/*
 * Supplies a bottom inset that follows the viewport's bottom inset when there is one, and
 * otherwise falls back to an offset based on width.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.widget.frame.BottomInset;
import com.elvovex.lib.ui.layout.ProcessedLayout;

class BottomSpacing extends BottomInset {

	final FlowScreen screen;
	
	BottomSpacing(FlowScreen screen) {
		this.screen = screen;
	}
	
	/**
	 * Example: a viewport bottom of 34 returns 34 at any width. A bottom of 0 at width 800 returns
	 * -22, and at width 1200 returns 0.
	 */
	@Override
    public int computeBottom(ProcessedLayout frame) {
        if (UiFactory.getCurrent().getViewport().getBottom() > 0) { // keep clear of the bottom inset
        	return UiFactory.getCurrent().getViewport().getBottom();
        } else {
    		// narrow screens get a negative offset
        	return UiFactory.getCurrent().getWidth() >= 1000 ? 0 : -22;
        }
    }
}
