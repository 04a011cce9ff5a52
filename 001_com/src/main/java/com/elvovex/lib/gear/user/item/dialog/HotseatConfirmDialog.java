package com.elvovex.lib.gear.user.item.dialog;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.room.join.JoinEntry;

/**
 * Asks a user who already holds seats in other games whether to join the room's game as well
 * (hotseat play on one account). Join accepts; Cancel or dismissing the dialog declines.
 */
public final class HotseatConfirmDialog implements AlertCallback {

	final HotseatConfirmListener listener;

	HotseatConfirmDialog(HotseatConfirmListener listener) {
		this.listener = listener;
	}

	public static HotseatConfirmDialog show(HotseatConfirmListener listener, JoinEntry target) {
		HotseatConfirmDialog dialog = new HotseatConfirmDialog(listener);
		Alerts.showDialog(
				MessageType.INQUIRY,
				Messages.translate("JoinGame[i18n]: Join Game"),
				Messages.translateFormat("JoinHotseatETC[i18n]: You already hold seats in other games. Do you really want to join {0} as well?", target.getPlay().getName()),
				dialog,
				new CharSequence[] {
						Messages.translate("Join[i18n]: Join"),
						Messages.translate("Cancel[i18n]: Cancel")
				}
		);
		return dialog;
	}

	@Override
	public void onResult(int result) {
		// Result 0 is Join; any other choice declines.
		if (result == 0) {
			listener.onAccept();
		} else {
			listener.onDecline();
		}
	}

	@Override
	public void onDismiss() {
		listener.onDecline();
	}

}
