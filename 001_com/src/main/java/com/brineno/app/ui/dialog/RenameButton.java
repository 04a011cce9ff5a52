package com.brineno.app.ui.dialog;

import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.elvovex.lib.base.gui.widget.state.Enablement;
import com.elvovex.lib.boot.system.input.event.InputEvent;

/**
 * Button that reevaluates its own enablement after every input event it handles.
 */
class RenameButton extends HighlightCheckbox {
		
	final RenameNationDialog dialog;
	
	RenameButton(RenameNationDialog dialog, CharSequence text, boolean light) {
		super(text, light);
		this.dialog = dialog;
	}

	@Override
	public void handleEvent(InputEvent event) {
		super.handleEvent(event);
		
		// check if anything changed
		if (dialog.canRename) {
			if (dialog.nameField.getText() != null && dialog.nameField.getText().length() > 0 && dialog.nameEntered) {
				dialog.renameButton.setEnablement(Enablement.ENABLED);
			} else {
				dialog.renameButton.setEnablement(Enablement.DISABLED);
			}
		} else {
			dialog.renameButton.setEnablement(Enablement.DISABLED);
		}
	}

}
