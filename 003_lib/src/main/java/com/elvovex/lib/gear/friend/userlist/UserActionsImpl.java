package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.product.editor.ProductLoader;

/**
 * Row action handler; every action uses the page's current session and selected user at call time.
 */
class UserActionsImpl implements UserActions {

	final UserListLoader loader;
	
	UserActionsImpl(UserListLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public void remove(UserId user) {
		TextBlock progress = Alerts.createText(Messages.translate("removing[i18n]: removing") + "...");
		
		// Removal acts on the friend list of the selected user, not necessarily the session's own
		// user; it is an un-block (updateFriend with false), which drops the relation.
		loader.page.session.getManager().getAds().getCacheFor(loader.page.selectedUser).updateFriend(new UserRemoveCallback(this, progress), user, false);
	}
	
	@Override
	public void block(UserId user) {
		TextBlock progress = Alerts.createText(Messages.translate("blocking[i18n]: blocking") + "...");
		
		// Block is sent as updateFriend with true on the selected user's friend list (false
		// un-blocks, i.e. removes the relation, as remove does).
		loader.page.session.getManager().getAds().getCacheFor(loader.page.selectedUser).updateFriend(new UserBlockCallback(this, progress), user, true);
	}

	@Override
	public void select(UserId user) {
		// Requires a selection listener to be set.
		loader.page.selectionListener.select(user);
	}
	
	@Override
	public void sendGift(UserId user) {
		ProductLoader.loadProducts(loader.page.session, user, new GiftCallback(this));
	}
	
}
