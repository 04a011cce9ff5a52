package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.account.UserId;

/**
 * Block button of a friend row: blocks the viewed user on the friend list of the row's owner (the
 * current user or the clan team); on success block is disabled and add enabled.
 */
class BlockUserPrompt extends HandleAdapter {

	final ProfilePage owner;
	final UserId friendListOwner;
	final Handle add;
	final Handle block;

	BlockUserPrompt(ProfilePage profilePage, UserId friendListOwner, Handle add, Handle block) {
		this.owner = profilePage;
		this.friendListOwner = friendListOwner;
		this.add = add;
		this.block = block;
	}

	@Override
	public void start() {
		TextBlock progress = Alerts.createText(Messages.translate("blocking[i18n]: blocking") + "...");
		this.owner.session.getManager().getAds().getCacheFor(this.friendListOwner).updateFriend(new FriendUpdateCallback(progress, this.block, this.add), this.owner.user, true);
	}

}
