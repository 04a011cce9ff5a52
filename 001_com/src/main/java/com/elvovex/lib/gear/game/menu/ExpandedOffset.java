/*
 * Supplies the width of the spacer placed before the expanded HUD frame. It is one third of the UI
 * width left after the reference width and 350 more pixels, never negative, so 1000 and 350 give
 * (1000-350-350)/3 = 100.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.widget.container.IntSource;
import com.elvovex.lib.gui.container.Component;

class ExpandedOffset extends IntSource {

	final HudPanel panel;
	final Component reference;
	
	ExpandedOffset(HudPanel panel, Component reference) {
		super();
		this.panel = panel;
		this.reference = reference;
	}
	
	@Override
	public int getValue() {
		int offset = (UiFactory.getCurrent().getWidth() - reference.getWidth() - 350) / 3;
		if (offset < 0) offset = 0;
		return offset;
	}

}
