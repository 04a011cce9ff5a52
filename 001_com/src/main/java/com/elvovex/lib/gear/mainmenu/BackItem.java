/*
 * A menu entry that, when selected, sends its owning menu screen back to its parent through
 * returnToParent.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.gui.container.Component;

class BackItem extends MenuItem2 {

	final MenuScreenBase owner;

	BackItem(MenuScreenBase owner, String label, int x, int y) {
		super(label, x, y);
		this.owner = owner;
	}

	@Override
	protected void onSelect(Component layer) {
		owner.returnToParent();
	}

}
