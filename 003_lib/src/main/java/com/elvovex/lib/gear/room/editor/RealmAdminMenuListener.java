/*
 * Turns a choice in the admin menu into an action on the realm shown in the panel. Index 0 opens
 * its record page, and 1 opens the room-create dialog with a callback that refreshes the panel.
 * Index 2 asks for confirmation before removal, with RealmRemoveListener handling the answer.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.admin.RecordPage;

class RealmAdminMenuListener implements OptionMenuListener {

	final RealmAdminPanel admin;
	
	RealmAdminMenuListener(RealmAdminPanel admin) {
		this.admin = admin;
	}

	/**
	 * The menu's own action is ignored, and any index outside 0 to 2 also does nothing.
	 */
	@Override
	public void onAction() {
	}
	
	@Override
	public void onSelect(int which) {
		if (which == 0) {
			RecordPage.showRecord(admin.realms, admin.refresher.getGame());
		} else if (which == 1) {
			RoomCreateDialog.open(new RealmAdminRefreshCallback(this), admin.realms, admin.refresher.getGame());
		} else if (which == 2) {
			Alerts.showDialog(MessageType.INQUIRY , Messages.translate("RemoveRoom[i18n]: Remove Room"), Messages.translate("RemoveRoomImplicationsETC[i18n]: Do you really want to remove the realm from listing?"), new RealmRemoveListener(this), new CharSequence[] { Messages.translate("Remove[i18n]: Remove"), Messages.translate("Cancel[i18n]: Cancel") });
		}
	}

}
