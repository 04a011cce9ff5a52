package com.brineno.app.mapdownload;

import com.elvovex.lib.core.gui.scene.SceneItem;
import com.elvovex.lib.ui.buttons.MenuItem2;

/**
 * Menu slot that opens the settings screen.
 */
class SettingsItem extends MenuItem2 {

	final HomeMenu parent;

    SettingsItem(HomeMenu parent, String title, int color, int slot) {
		super(title, color, slot);
		this.parent = parent;
	}

	@Override
	protected void onSelect(SceneItem item) {
		parent.openScreen(new SettingsScreen(parent));
	}

}
