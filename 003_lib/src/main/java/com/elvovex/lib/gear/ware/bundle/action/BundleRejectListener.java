/*
 * Handles the rejection-message menu. Reject builds a notice naming the bundle's translated title,
 * appends the editor's comment when getText2 is not null, and sends a removal request behind a
 * progress text. Any other button closes only this menu.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.text.Messages;

class BundleRejectListener implements com.elvovex.lib.ui.buttons.OptionMenuListener {

	final BundleAdminListener owner;
	final MultiLineEdit commentField;
	final com.elvovex.lib.ui.buttons.OptionMenu dialog;
	
	BundleRejectListener(BundleAdminListener owner, MultiLineEdit commentField, com.elvovex.lib.ui.buttons.OptionMenu dialog) {
		this.owner = owner;
		this.commentField = commentField;
		this.dialog = dialog;
	}
	
	@Override
	public void onSelect(int option) {
		if (option == 0) {
			// Example: with no comment the message is just the translated rejected line; otherwise
			// a blank line, the marked Comment heading, a colon and the editor's text follow.
			String msg = Messages.translateFormat("YourMapXHasBeenRejectedETC[i18n]: Your map \"{0}\" has been rejected.", Messages.translate(this.owner.owner.bundle.getTitle())) + (this.commentField.getText2() == null ? "" : "\n\n{LINE}" + Messages.translate("Comment[i18n]: Comment") + "{/LINE}:\n" + this.commentField.getText());
			TextBlock progress = Alerts.createText((CharSequence) (Messages.translate("rejecting[i18n]: rejecting") + "..."));
			// RemoveMapTask receives the composed message, and the request goes out with the pack
			// and its address.
			this.owner.owner.bundleDisplay.sendSheetTo(new RemoveMapTask(this, progress, msg), this.owner.owner.bundle.getPack(), this.owner.owner.bundle.getAddress());
		} else {
			// Cancelling closes this menu and leaves the admin menu open.
			this.dialog.close();
		}
	}

	@Override
	public void onAction() {
	}

}
