package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;

/** 
 * The Map Deletion Complete Callback.
 * 
 */
class RemoveMapDoneCallback extends ThreadSafeVoidCallback {

	final RemoveMapCallback callback;

	RemoveMapDoneCallback(RemoveMapCallback callback) {
		this.callback = callback;
	}

	/**
	 * Final step of the removal chain, run only after both folder lists succeed.
	 */
	@Override
	public void onSucceed() {

		// close progress display
		callback.task.progress.refresh();

		// also close the open decision form
		callback.task.parent.dialog.close();

		// also close the open detail form
		callback.task.parent.owner.owner.dialog.close();
		// Reports failure to the view's listener even on success, after the three dialogs are
		// dismissed in order: progress, decision form, detail form.
		callback.task.parent.owner.owner.listener.onFailure();
		
		// update feedback to the user.
		Alerts.showDialog(MessageType.SUCCESS, Messages.translate("Rejected[i18n]: Rejected"), Messages.translate("RejectedInfoETC[i18n]: The map has been removed from the system."));
	}

	@Override
	public void onFail(Exception e) {
		// Only the progress display is closed on failure; the decision and detail forms stay open.
		callback.task.progress.refresh();

		// notify user about error
		Alerts.showError(e);
	}

}
