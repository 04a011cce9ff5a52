/*
 * Callback for createUserLink's member lookup: on success it appends a user link for the loaded
 * account and makes the container visible; on failure it only logs, so the container stays hidden.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.account.Account;

class UserLinkLoader extends ThreadSafeCallback {

	final boolean compact;
	final WeightedLinearLayout container;

	UserLinkLoader(boolean compact, WeightedLinearLayout container) {
		this.compact = compact;
		this.container = container;
	}
	
	public void showLink(Account team) {
		// compact here is the caller's allowRedistribution flag.
		UserLinkPanel link = new UserLinkPanel(compact);
		link.setTeam(team);
		link.setHandler(new UserLinkLoaderHandler(this));

		this.container.addChild(link);
		this.container.setVisibility(Visibility.VISIBLE);
	}
	
	@Override
	public void onFail(Exception e) {
		// just don't show the link
		Log.error(e, "Error loading user info (hiding user-link).");
	}

	@Override
	public void onSucceed(Object result) {
		showLink((Account) result);
	}
	
}
