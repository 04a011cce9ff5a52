package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.widget.control.panel.StyledPanel;
import com.elvovex.lib.ui.layout.widget.frame.OffsetProvider;

/**
 * Left offset that centers the menu horizontally on screen.
 */
class CenteringOffset extends OffsetProvider {

	final GameMenu menu;
	final StyledPanel layout;
	
	CenteringOffset(GameMenu menu, StyledPanel layout) {
		this.menu = menu;
		this.layout = layout;
	}
	
	@Override
	public int getOffset() {
		// Example: 1000 wide screen, 600 wide layout gives 200; a layout wider than the screen is
		// clamped to 0.
		int offset = (UiFactory.getCurrent().getWidth() - layout.getWidth()) / 2;
		if (offset < 0) offset = 0;
		return offset;
	}
}
