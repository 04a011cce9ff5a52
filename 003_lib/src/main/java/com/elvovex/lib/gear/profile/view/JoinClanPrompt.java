package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Join button of a clan profile: requests membership of the current user in the viewed clan.
 */
class JoinClanPrompt extends HandleAdapter {

	final ProfilePage owner;
	final Handle button;

	JoinClanPrompt(ProfilePage profilePage, Handle button) {
		this.owner = profilePage;
		this.button = button;
	}

	@Override
	public void start() {
		TextBlock progress = Alerts.createText(Messages.translate("joining[i18n]: joining") + "...");
		this.owner.session.getManager().getHost().join(
				new ClanRequestCallback(this.owner, progress, this.button, Messages.translate("MembershipRequested[i18n]: Membership Requested")),
				this.owner.user, this.owner.session.getManager().getHost().getAccount(), (String)null);
	}

}
