package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Invite button of the profile page: invites the viewed user into the current user's clan team.
 */
class InviteClanPrompt extends HandleAdapter {

	final ProfilePage owner;
	final Handle button;

	InviteClanPrompt(ProfilePage profilePage, Handle button) {
		this.owner = profilePage;
		this.button = button;
	}

	@Override
	public void start() {
		TextBlock progress = Alerts.createText(Messages.translate("inviting[i18n]: inviting") + "...");
		this.owner.session.getManager().getHost().join(
				new ClanRequestCallback(this.owner, progress, this.button, Messages.translate("Invited[i18n]: Invited")),
				this.owner.session.getManager().getHost().getClanTeam(), this.owner.user);
	}

}
