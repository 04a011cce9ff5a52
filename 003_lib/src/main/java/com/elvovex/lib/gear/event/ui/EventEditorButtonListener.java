package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.MessageType;

/**
 * Handles the Apply and Delete buttons of the event editor menu.
 */
class EventEditorButtonListener implements OptionMenuListener {

	final EventEditorView editor;

	EventEditorButtonListener(EventEditorView editor) {
		this.editor = editor;
	}

	@Override
	public void onAction() {
		// nothing to do
	}

	@Override
	public void onSelect(int index) {
		if (index == 0) {
			// apply: an invalid plan throws before anything is sent
			try {
				Plan plan = editor.setup.getRoom();
				// Apply is disabled before the call so it cannot be clicked twice; ApplyEventTask
				// re-enables it only on failure.
				editor.panel.setItemState(0, Enablement.DISABLED);
				TextBlock progress = Alerts.createText(Messages.translate("applying[i18n]: applying") + "...");
				editor.ware.getManager().getMessages().storePlan(new ApplyEventTask(editor, progress, plan), plan);
			} catch (Exception e) {
				Alerts.showError(e);
			}
		} else if (index == 1) {
			// delete
			Alerts.showDialog(MessageType.INQUIRY, Messages.translate("ReallyDelete[i18n]: Really Delete"), Messages.translate("ReallyDeleteETC[i18n]: Do you really want to delete? This action cannot be undone!"), new DeleteEventListener(editor), new CharSequence[] {Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel")});
		}
	}

}
