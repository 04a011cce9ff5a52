/*
 * Alert callback for the delete prompt: result 0 tells the panel's listener to delete the page,
 * and any other result or a dismissal does nothing.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.dialog.AlertCallback;

class TabCloseListener implements AlertCallback {

	final DeletePostAction action;
	
	TabCloseListener(DeletePostAction deletepostaction) {
		action = deletepostaction;
	}

	@Override
	public void onResult(int result) {
		// option 0 deletes the page
		if(result == 0) {
			action.panel.listener.onPageDelete();
		}
	}
	
	@Override
	public void onDismiss() {
	}

}
