/*
 * Supplies the left offset that centers the given layout horizontally within the current UI width,
 * never going below zero.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.widget.container.IntSource;

class CenteringOffset extends IntSource {

	final GameMenu menu;
	final Component layout;
	
	CenteringOffset(GameMenu menu, Component layout) {
		this.menu = menu;
		this.layout = layout;
	}
	
	@Override
	public int getValue() {
		// Example: UI width 1000 and layout width 600 give (1000 - 600) / 2 = 200.
		int offset = (UiFactory.getCurrent().getWidth() - layout.getWidth()) / 2;
		// A layout wider than the UI, such as 1200 in 1000, gives -100, which becomes 0.
		if (offset < 0) offset = 0;
		return offset;
	}
}
