/*
 * Handles the remove-sound confirmation. Only the first button queues a SetAudioAction with a null
 * clip on the editor's handler.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.gear.ware.action.SetAudioAction;

class RemoveAudioDialogListener implements AlertCallback {

	final RemoveAudioAction parent;

	RemoveAudioDialogListener(RemoveAudioAction parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(int choice) {
		// Choice 0 is "Remove". Any other index, and dismissal, change nothing.
		if (choice == 0) {
			// remove audio
			SetAudioAction command = new SetAudioAction(null);
			parent.editor.mediaHandler.addCommand(command);
		}
	}

	@Override
	public void onDismiss() {
		// no-op
	}

}
