/*
 * Relays start and stop callbacks to the controller's current listener. It reads the field on each
 * call, so while the listener is null the callbacks are dropped.
 */
package com.elvovex.lib.gear.ware.balloon;

class WareFrameListener implements ToolCallback {
	
	final WareFrameController controller;

	WareFrameListener(WareFrameController controller) {
		this.controller = controller;
	}

	@Override
	public void onStart() {
		if (controller.listener != null) {
			controller.listener.onStart();
		}
	}

	@Override
	public void onStop() {
		if (controller.listener != null) {
			controller.listener.onStop();
		}
	}

}
