package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

/**
 * Deletes the edited plan once the user confirms (option 0).
 */
class DeleteEventListener implements AlertCallback {

	final EventEditorView editor;

	DeleteEventListener(EventEditorView editor) {
		this.editor = editor;
	}

	@Override
	public void onResult(int index) {
		if (index == 0) {
			try {
				TextBlock progress = Alerts.createText(Messages.translate("deleting[i18n]: deleting") + "...");
				editor.ware.getManager().getMessages().deletePlan(new DeleteEventTask(editor, progress, editor.plan), editor.plan.getPlanRef());
			} catch (Exception e) {
				Alerts.showError(e);
			}
		}
	}

	@Override
	public void onDismiss() {
		// nothing to do
	}

}
