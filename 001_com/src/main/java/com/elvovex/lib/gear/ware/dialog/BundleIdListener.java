package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.ui.buttons.OptionMenuListener;

/**
 * Handles the bundle id buttons: button 0 copies the bundle ID with a "us:" prefix to the
 * clipboard, button 1 with an "id:" prefix. Written from its caller BundleIdPanel.
 */
class BundleIdListener implements OptionMenuListener {

	final BundleIdPanel panel;

	BundleIdListener(BundleIdPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onSelect(int id) {
		if (id == 0) {
			panel.clipboardText = "us:" + panel.bundleId;
		} else if (id == 1) {
			panel.clipboardText = "id:" + panel.bundleId;
		} else {
			return;
		}
		BootController.systemInfo.getClipboard().setName(panel.clipboardText);
	}

	@Override
	public void onAction() {
	}

}
