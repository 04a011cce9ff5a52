/*
 * Refreshes the Customize menu entry's label once the nations-and-teams dialog reports that it is
 * done.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.settings.DoneCallback;
import com.elvovex.lib.text.Messages;

class CustomizeLabelUpdater implements DoneCallback {

	final CustomizeMenuAction action;
	
	CustomizeLabelUpdater(CustomizeMenuAction action) {
		this.action = action;
	}
	
	@Override
	public void onDone() {
		// The label ends with the locked-nation count, e.g. two locked nations give "
		// Customize... (2)" after the leading two-space indent.
		action.menuItem.setSequence("  " + Messages.translate("Customize[i18n]: Customize") + "... (" + action.armyInfo.countLockedNations() + ")");
	}

}
