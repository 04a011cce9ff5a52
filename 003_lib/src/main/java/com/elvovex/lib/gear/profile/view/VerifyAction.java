/*
 * Click action of the verify button: it opens an AccountDialogController built from the panel's
 * resolved EditorPart and its session's host, listened to by VerifyRequestCallback.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.settings.AccountDialogController;
import com.elvovex.lib.gear.settings.EditorPart;

class VerifyAction extends HandleAdapter {

	final AccountSecurityView panel;
	
	VerifyAction(AccountSecurityView panel) {
		super();
		
		this.panel = panel;
	}

	@Override
	public void start() {
		AccountDialogController dialog = new AccountDialogController((EditorPart)panel.resolve(EditorPart.FACTORY), panel.client.getManager().getHost());
		dialog.setListener(new VerifyRequestCallback(this));
		UiFactory.getCurrent().draw(dialog);
	}

}
