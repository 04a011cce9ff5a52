package com.elvovex.lib.gear.admin;

/**
 * Forwards panel handler calls to the dialog's current listener, read at execution time so later
 * setListener calls take effect.
 */
class ActionDialogListener implements Handler {

	ActionDialogListener(final ActionDialog window) {
		this.window = window;
	}
	
	/* (non-Javadoc)
	 * @see com.elvovex.lib.gear.admin.Handler#execute()
	 */
	@Override
	public void execute() {
		if (window.listener != null) {
			window.listener.execute();
		}
	}
	
	final ActionDialog window;

}
