/*
 * Asks for confirmation before removing the sound. The dialog's answer goes to
 * RemoveAudioDialogListener, which sends the removal command.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;

class RemoveAudioAction implements ActionListener2 {

	final AudioEditor editor;

	RemoveAudioAction(AudioEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onChange() {
		// The button order defines the choice indexes the listener tests: Remove is 0 and Cancel
		// is 1.
		Alerts.showDialog(MessageType.INQUIRY, Messages.translate("RemoveSound[i18n]: Remove Sound"), Messages.translate("RemoveSoundConfirmETC[i18n]: Do you really want to remove the sound?"), new RemoveAudioDialogListener(this), new CharSequence[] { Messages.translate("Remove[i18n]: Remove"), Messages.translate("Cancel[i18n]: Cancel") });			
	}

}
