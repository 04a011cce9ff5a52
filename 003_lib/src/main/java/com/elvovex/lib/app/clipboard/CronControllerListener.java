/*
 * Forwards change events from a CronView to the owning CronEditor's listener, and drops them while
 * that listener is unset.
 */
package com.elvovex.lib.app.clipboard;

class CronControllerListener implements CronListener {

	final CronEditor controller;
	
	CronControllerListener(CronEditor controller) {
		this.controller = controller;
	}
	
	@Override
	public void onChanged() {
		if (controller.listener != null) {
			controller.listener.onChanged();
		}
	}

}
