/*
 * Asks for confirmation before a nation is removed. start shows an inquiry alert with Remove and
 * Cancel buttons, in that order, and passes the answer to RemoveNationConfirmListener, which
 * removes only on index 0, the Remove button.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.text.Messages;

class RemoveNationAction2 extends HandleAdapter {
	
	final ScenarioEditor editor;
	
	RemoveNationAction2(ScenarioEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void start() {
		Alerts.showDialog(MessageType.INQUIRY, Messages.translate("RemoveNation[i18n]: Remove Nation"), Messages.translate("RemoveNationConfirmETC[i18n]: Do you really want to remove the selected nation from the scenario?"), 
			new RemoveNationConfirmListener(this), new CharSequence[] { Messages.translate("Remove[i18n]: Remove"), Messages.translate("Cancel[i18n]: Cancel") } );
	}
}
