package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.account.UserId;

/**
 * Add button of a friend row: adds the viewed user to the friend list of the row's owner (the
 * current user or the clan team); on success add is disabled and block enabled.
 */
class AddFriendPrompt extends HandleAdapter {

	final ProfilePage owner;
	final UserId friendListOwner;
	final Handle add;
	final Handle block;

	AddFriendPrompt(ProfilePage profilePage, UserId friendListOwner, Handle add, Handle block) {
		this.owner = profilePage;
		this.friendListOwner = friendListOwner;
		this.add = add;
		this.block = block;
	}

	@Override
	public void start() {
		TextBlock progress = Alerts.createText(Messages.translate("adding[i18n]: adding") + "...");
		this.owner.session.getManager().getAds().getCacheFor(this.friendListOwner).addFriend(new FriendUpdateCallback(progress, this.add, this.block), this.owner.user);
	}

}
