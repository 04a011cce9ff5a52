/*
 * A menu entry that asks the system to quit through BootController.systemInfo when selected,
 * ignoring both the given layer and its owner.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.boot.control.BootController;

class QuitItem extends MenuItem2 {

	final MenuScreenBase owner;

	QuitItem(MenuScreenBase owner, String label, int x, int y) {
		super(label, x, y);
		this.owner = owner;
	}

	@Override
	protected void onSelect(Component layer) {
		BootController.systemInfo.quit();
	}

}
