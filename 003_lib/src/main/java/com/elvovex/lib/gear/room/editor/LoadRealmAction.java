/*
 * Starts loading the realm shown in the admin panel when the Admin handle fires. It shows a
 * loading text block, then asks the panel's realm list to load that game, with a LoadRealmCallback
 * to finish the work.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.text.Messages;

class LoadRealmAction extends HandleAdapter {

	final RealmAdminPanel admin;
	
	LoadRealmAction(RealmAdminPanel admin) {
		this.admin = admin;
	}

	@Override
	public void start() {
		// display loading indicator
		TextBlock indicator = Alerts.createText(Messages.translate("loading[i18n]: loading") + "...");
		
		// attempt load world
		admin.realms.loadGameByMessage(new LoadRealmCallback(this, indicator), admin.refresher.getGame());
	}
}
