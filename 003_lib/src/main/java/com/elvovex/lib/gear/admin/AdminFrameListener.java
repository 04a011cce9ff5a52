/*
 * Close listener that forwards the event to the frame's close handler and does nothing when no
 * handler is set.
 */
package com.elvovex.lib.gear.admin;

class AdminFrameListener implements CloseListener {

	final AdminFrame frame;
	
	/* package */ AdminFrameListener(final AdminFrame frame) {
		this.frame = frame;
	}
	
	@Override
	public void onClose() {
		if (frame.closeHandler != null) {
			frame.closeHandler.onClose();
		}
	}
}
