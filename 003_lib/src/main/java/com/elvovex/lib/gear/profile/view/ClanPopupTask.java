package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Asks the user to confirm founding a new clan; the listener gets the choice, 0 being "Create".
 */
final class ClanPopupTask {

	private ClanPopupTask() {
		// static access only
	}

	/**
	 * Shows the question for the session's signed-in user, who becomes the clan's owner.
	 */
	static void show(AlertCallback listener, Session session) {
		String user = session.getManager().getHost().getLogon() != null ? session.getManager().getHost().getLogon().getName() : null;
		Alerts.showDialog(MessageType.INQUIRY, Messages.translate("CreateClanQUE[i18n]: Create a Clan?"),
				Messages.translateFormat("CreateClanOwnerETC[i18n]: Do you really want to create a new clan? {0} becomes its owner.", user),
				listener, new CharSequence[]{Messages.translate("Create[i18n]: Create"), Messages.translate("Cancel[i18n]: Cancel")});
	}

}
