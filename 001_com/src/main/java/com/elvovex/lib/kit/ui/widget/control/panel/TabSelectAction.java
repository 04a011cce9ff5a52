package com.elvovex.lib.kit.ui.widget.control.panel;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Click on a tab button: selects that tab of the menu.
 */
final class TabSelectAction extends HandleAdapter {

	final Menu menu;
	final int index;

	TabSelectAction(Menu menu, int index) {
		this.menu = menu;
		this.index = index;
	}

	@Override
	public void start() {
		menu.select(index);
	}

}
