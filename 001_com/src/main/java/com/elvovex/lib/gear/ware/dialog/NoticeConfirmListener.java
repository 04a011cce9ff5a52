package com.elvovex.lib.gear.ware.dialog;

/**
 * Runs the notice's callback when the user continues.
 */
class NoticeConfirmListener implements ConfirmListener {

	final Callback callback;

	NoticeConfirmListener(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void confirm() {
		callback.run();
	}

}
