package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.text.Messages;

/**
 * Handles the editor menu: index 0 applies the current template, index 1 asks for delete
 * confirmation.
 */
class TemplateActionListener implements OptionMenuListener {

	final TemplateEditorView owner;
	
	TemplateActionListener(TemplateEditorView owner) {
		this.owner = owner;
	}

	@Override
	public void onAction() {
	}

	@Override
	public void onSelect(int index) {
		if (index == 0) {
			try {
				Record selection = owner.templateList.getGame();
				// Apply is disabled before the call so it cannot be clicked twice;
				// ApplyTemplateTask re-enables it only on failure.
				owner.panel.setItemState(0, Enablement.DISABLED);
				
				TextBlock progress = Alerts.createText((CharSequence) (Messages.translate("applying[i18n]: applying") + "..."));
				
				ApplyTemplateTask task = new ApplyTemplateTask(this, progress, selection);
				// Passes a copy of the reference along with owner and title; completion reaches
				// ApplyTemplateTask.
				owner.executor.apply(
						task,
						selection.getRefCopy(), selection.getOwner(), selection.getTitle());
			} catch (Exception e) {
				// Errors thrown while starting the apply are shown, and Apply stays disabled
				// afterwards.
				Alerts.showError(e);
			}
		} else if (index == 1) {
			// delete
			Alerts.showDialog(MessageType.INQUIRY, Messages.translate("ReallyDelete[i18n]: Really Delete"), Messages.translate("ReallyDeleteETC[i18n]: Do you really want to delete? This action cannot be undone!"), new DeleteConfirmListener(this), new CharSequence[]{Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel")});
		} 
	}
}
