/*
 * Completes a realm removal. On success it refreshes the removing indicator, closes the admin
 * menu, shows a success dialog and reports a reset through the panel callback. On failure it
 * refreshes the indicator and shows the error, leaving the menu open.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class RealmRemoveCallback extends ThreadSafeVoidCallback {

	final TextBlock indicator;
	final RealmRemoveListener removeListener;

	RealmRemoveCallback(RealmRemoveListener removeListener, TextBlock indicator) {
		this.removeListener = removeListener;
		this.indicator = indicator;
	}
	
	@Override
	public void onSucceed() {
		// successfull removed
		indicator.refresh();
		// The menu closes before the success dialog appears.
		removeListener.menu.admin.window.close();

		// show success dialog
		Alerts.showDialog(MessageType.SUCCESS, Messages.translate("RoomRemoved[i18n]: Room Removed"), Messages.translate("RoomRemovedETC[i18n]: Room was successfully removed."));

		// notify world server removed
		removeListener.menu.admin.callback.onReset();
	}

	@Override
	public void onFail(Exception e) {
		indicator.refresh();
		Alerts.showError(e);
	}
}
