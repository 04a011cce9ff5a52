/*
 * An image-button listener that, on release, opens a question dialog asking whether to leave the
 * editor, with localized Exit and Cancel buttons in that order. The user's choice is handed to an
 * ExitEditorConfirmation built around this action.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.Ui;
import com.elvovex.lib.core.ui.widget.dialog.DialogType;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class ExitEditorAction extends AbstractImageButtonListener {

	final EditorMenu owner;
	
    ExitEditorAction(EditorMenu owner) {
		this.owner = owner;
    }

	@Override
	public void onRelease() {
		Ui.showDialog(DialogType.QUESTION, Messages.getMessage("ExitEditor[i18n]: Exit Editor"), Messages.getMessage("ExitEditorETC[i18n]: Do you want to exit the editor?"), new ExitEditorConfirmation(this), new CharSequence[] {Messages.getMessage("Exit[i18n]: Exit"), Messages.getMessage("Cancel[i18n]: Cancel")});
	}

}
