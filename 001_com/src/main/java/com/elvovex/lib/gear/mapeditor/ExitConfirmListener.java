/*
 * Turns the exit dialog's answer into action: index 0, the Exit button, closes the editor, while
 * Cancel or a dismissal changes nothing.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.dialog.AlertCallback;

class ExitConfirmListener implements AlertCallback {

	final ExitAction action;
	
	ExitConfirmListener(ExitAction action) {
		this.action = action;
	}

	@Override
	public void onDismiss() {
	}

	@Override
	public void onResult(int selected) {
		if (selected == 0) {
			// close the editor
			action.owner.closeListener.close();
	    }
	}

}
