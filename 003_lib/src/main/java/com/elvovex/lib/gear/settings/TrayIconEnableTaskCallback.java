package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

/**
 * Relays the facade's result to the enable callback, resetting the toggle on failure.
 */
class TrayIconEnableTaskCallback extends ThreadSafeVoidCallback {
	final TrayIconEnableTask parent;
	
	TrayIconEnableTaskCallback(TrayIconEnableTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSucceed() {
		BootController.displayFacade.launchDaemon(parent.callback);
	}
	
	@Override
	public void onFail(Exception e) {
		// revert to old state
		parent.owner.toggle.setChecked(false);
		// simply inform the user
		parent.callback.fail(e);
	}
}
