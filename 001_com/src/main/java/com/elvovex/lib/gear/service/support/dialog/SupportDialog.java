package com.elvovex.lib.gear.service.support.dialog;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.ui.styles.MessageType;

/**
 * Shows a support report (the server dashboard's fallback when a server could not be rebooted
 * directly). Written from its caller RebootCallback.
 */
public final class SupportDialog {

	private SupportDialog() {
	}

	public static void show(RichText report) {
		// titled with the reboot progress text the dashboard shows while rebooting
		Alerts.showDialog(MessageType.DEFAULT, Messages.translate("rebooting[i18n]: rebooting"), report);
	}

}
