/*
 * Handles the two buttons of BanEditorWindow's option menu. Index 0 reads the edited rule from the
 * window's dialog and hands it to a task on the session's host. Index 1 asks for confirmation
 * before a delete. Both paths share the window passed in, so the handler needs a window whose
 * dialog, panel and account are already set.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.MessageType;

class BanButtonHandler implements OptionMenuListener {

	final BanEditorWindow window;
	
	BanButtonHandler(BanEditorWindow window) {
		this.window = window;
	}
	
	@Override
	public void onAction() {
	}
	
	@Override
	public void onSelect(int index) {
		// Indexes follow the label order set in BanEditorWindow: 0 is Apply, 1 is Delete.
		if (index == 0) {
			// apply
			try {
				AccessRule ban = window.dialog.getBan();
				// Runs only after getBan returned, so a validation failure leaves Apply enabled
				// and reaches showError instead.
				window.panel.setItemState(0, Enablement.DISABLED);
				TextBlock message = Alerts.createText((CharSequence)(Messages.translate("applying[i18n]: applying") + "..."));
				
				// A rule without a target goes through loadAccount; one with a target goes through
				// loadSettings, which also receives the rule itself.
				if (ban.getTarget() == null) {
					window.account.getManager().getHost().loadAccount(new DeleteTask(this, ban, message));
				} else {
					window.account.getManager().getHost().loadSettings(new RecordRemoveTask(this, message, ban), ban);
				}
			} catch (Exception e) {
				Alerts.showError(e);
			}
		} else if (index == 1) {
			// delete
			Alerts.showDialog(MessageType.INQUIRY, 
				Messages.translate("ReallyDelete[i18n]: Really Delete"), 
				Messages.translate("ReallyDeleteETC[i18n]: Do you really want to delete? This action cannot be undone!"),
				new DeleteListener(this), 
				new CharSequence[] {Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel")}
			);
		}
	}
	
}
