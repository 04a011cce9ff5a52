/*
 * Listener of the verification dialog: onStart shows a requesting progress text and loads the user
 * topic for the panel's account with the crewLeave permission, handing the result to
 * RequestCallback; onStop does nothing.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.settings.ViewListener;
import com.elvovex.lib.gear.permission.Permissions;

class VerifyRequestCallback implements ViewListener {

	final VerifyAction owner;
	
	VerifyRequestCallback(VerifyAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onStart() {
		TextBlock progress = Alerts.createText(Messages.translate("requesting[i18n]: requesting") + "...");

		owner.panel.client.getManager().getLinks().getCacheFor(owner.panel.account).loadUserTopic(
			new RequestCallback(this, progress),
			Permissions.crewLeave);
	}
	
	@Override
	public void onStop() {
		// nothing
	}

}
