package com.brineno.app.ui.dialog;

import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.system.input.event.InputEvent;
import com.elvovex.lib.gui.container.Component;

/**
 * Button that reevaluates its own enablement after every input event it handles (rename nation
 * dialog) or on each update instead of relying on refresh alone (rename settlement dialog).
 */
class RenameButton extends HighlightCheckbox {
		
	final RenameNationDialog dialog;
	final RenameSettlementDialog settlementDialog;
	
	RenameButton(RenameNationDialog dialog, CharSequence text, boolean light) {
		super(text, light);
		this.dialog = dialog;
		this.settlementDialog = null;
	}

	RenameButton(RenameSettlementDialog dialog, CharSequence text, boolean highlight) {
		super(text, highlight);
		this.dialog = null;
		this.settlementDialog = dialog;
	}

	@Override
	public void handleEvent(InputEvent event) {
		super.handleEvent(event);
		if (dialog == null) {
			return;
		}
		
		// check if anything changed
		if (dialog.canRename) {
			if (dialog.nameField.getText() != null && dialog.nameField.getText().length() > 0 && dialog.nameEntered) {
				dialog.renameButton.receiveEvent(Enablement.ENABLED);
			} else {
				dialog.renameButton.receiveEvent(Enablement.DISABLED);
			}
		} else {
			dialog.renameButton.receiveEvent(Enablement.DISABLED);
		}
	}

	@Override
	public void updateEnabled(Component context) {
		super.updateEnabled(context);
		if (settlementDialog == null) {
			return;
		}
		if (settlementDialog.canRename) {
			// Enabled only when affordable, the text is non-empty and the player has edited it, so
			// re-submitting the untouched prefilled name is blocked.
			if (settlementDialog.nameField.getText() != null && settlementDialog.nameField.getText().length() > 0 && settlementDialog.nameEntered) {
        		settlementDialog.renameButton.receiveEvent(Enablement.ENABLED);
        	}
        	else {
        		settlementDialog.renameButton.receiveEvent(Enablement.DISABLED);
        	}
    	}
    	else {
    		settlementDialog.renameButton.receiveEvent(Enablement.DISABLED);
    	}
	}

}
