package com.elvovex.lib.gear.model.match.action;

import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;

/**
 * Asks the user to confirm an action; only the first choice ("Yes") reaches the listener, "No" or
 * dismissing the dialog drops it.
 */
public final class Confirmation implements AlertCallback {

	private final ConfirmListener listener;

	private Confirmation(ConfirmListener listener) {
		this.listener = listener;
	}

	public static void ask(ConfirmListener listener) {
		Alerts.showDialog(MessageType.INQUIRY, Messages.translate("Confirm[i18n]: Confirm"),
				Messages.translate("AreYouSure[i18n]: Are you sure?"),
				new Confirmation(listener), new CharSequence[] { Messages.translate("Yes[i18n]: Yes"), Messages.translate("No[i18n]: No") });
	}

	@Override
	public void onResult(int option) {
		if (option == 0) {
			listener.onConfirm();
		}
	}

	@Override
	public void onDismiss() {
		// not confirmed: nothing to do
	}

}
