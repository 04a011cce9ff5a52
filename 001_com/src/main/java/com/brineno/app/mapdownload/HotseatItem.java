/*
 * Single Player entry of the home menu, built with an availability flag: selecting it switches to
 * a SinglePlayerMenu, and its subtitle reads Hotseat.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;

class HotseatItem extends MenuItem2 {

	/**
	 * Translated once, when the item is built, and returned unchanged by getSubtitle.
	 */
	private final String subtitle = Messages.translate("Hotseat[i18n]: Hotseat");

	final HomeMenu parent;

	HotseatItem(HomeMenu parent, String title, int color, int slot, boolean available) {
		super(title, color, slot, available);
		this.parent = parent;
	}

	@Override
	protected void onSelect(Component item) {
		parent.switchTo(new SinglePlayerMenu(parent));
	}

	@Override
	protected String getSubtitle() {
		return subtitle;
	}

}
