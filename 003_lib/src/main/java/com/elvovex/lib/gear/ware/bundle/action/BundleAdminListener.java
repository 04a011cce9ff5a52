/*
 * Handles the four admin buttons by index. Option 0 closes the menu and reports success. Option 1
 * starts approval behind a progress text. Option 2 opens a second menu asking for a rejection
 * message. Option 3 closes the menu and reports failure. The indices must match the label order
 * set in BundleAdminView.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.text.Messages;

class BundleAdminListener implements com.elvovex.lib.ui.buttons.OptionMenuListener {

	final BundleAdminView owner;
	
	BundleAdminListener(BundleAdminView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(int option) {
		if (option == 0) {
			// inspect
			this.owner.dialog.close();
			this.owner.listener.onSuccess();
		} else if (option == 1) {
			// approve
			TextBlock progress = Alerts.createText((CharSequence) (Messages.translate("approving[i18n]: approving") + "..."));
			// Approval is sent through the pack cache with the pack, its address and
			// ENABLED_ACTIVE; BundleApproveTask handles the result and refreshes the progress
			// text.
			this.owner.bundleDisplay.sendSheet(new BundleApproveTask(this, progress), this.owner.bundle.getPack(), this.owner.bundle.getAddress(), com.elvovex.lib.gear.ware.download.PackState.ENABLED_ACTIVE);
		} else if (option == 2) {
			// reject with a message
			MultiLineEdit editor = new MultiLineEdit(this.owner.getContext().getDecoder(), "");
			editor.setPlaceholder(Messages.translate("EnterRejectionMessageETC[i18n]: Enter rejection message..."));

			com.elvovex.lib.ui.buttons.OptionMenu menu = new com.elvovex.lib.ui.buttons.OptionMenu(this.owner.getContext().getFontMetrics());
			menu.setTitle(Messages.translate("RejectionMessage[i18n]: Rejection Message"));
			// The editor becomes the body of the new menu, in a 400 by 200 grid.
			menu.setLabel(UiFactory.newGrid(editor, 400, 200));
			menu.setLabels(new CharSequence[] { Messages.translate("Reject[i18n]: Reject"), Messages.translate("Cancel[i18n]: Cancel") });
			
			menu.setListener(new BundleRejectListener(this, editor, menu));
			
			UiFactory.getCurrent().draw(menu);
		} else if (option == 3) {
			// delete
			this.owner.dialog.close();
			this.owner.listener.onFailure();
		}	
	}

	@Override
	public void onAction() {
	}

}
