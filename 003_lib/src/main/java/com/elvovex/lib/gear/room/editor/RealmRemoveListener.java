/*
 * Handles the answer to the remove confirmation. Choice 0, the Remove button, shows a removing
 * indicator and calls fetchGameInfo on the realm list with the current room's handle, and
 * RealmRemoveCallback finishes the work. Cancel or dismissal does nothing.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

class RealmRemoveListener implements AlertCallback {

	final RealmAdminMenuListener menu;
	
	RealmRemoveListener(RealmAdminMenuListener menu) {
		this.menu = menu;
	}

	@Override
	public void onResult(int choice) {
		if (choice == 0) {
			// remove realm
			TextBlock indicator = Alerts.createText(Messages.translate("removing[i18n]: removing") + "...");
			menu.admin.realms.fetchGameInfo(new RealmRemoveCallback(this, indicator), menu.admin.refresher.getGame().getRoomHandle());
		}
	}

	@Override
	public void onDismiss() {
	}
}
