/*
 * Action given to the admin dialog that notifies the frame's close listener first, then refreshes
 * the frame's window.
 */
package com.elvovex.lib.gear.admin;

class AdminControllerAction implements Action {

	final AdminControllerFrame frame;
	
	/* package */ AdminControllerAction(final AdminControllerFrame frame) {
		this.frame = frame;
	}
	
	@Override
	public void execute() {
		// close
		frame.closeListener.onClose();
		
		frame.window.refresh();
	}
}
