package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page2.PageKey;

/**
 * Forwards the post list's events to the panel's listener, dropping them while no listener is set.
 */
class PostActionHandler implements ViewListener {

	final WallPostPanel panel;

	PostActionHandler(WallPostPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onUserSelected(UserId selected) {
		if (panel.listener != null) {
			panel.listener.openUser(selected);
		}
	}

	@Override
	public void onPageReadOnly(PageKey page, boolean read) {
		if (panel.listener != null) {
			panel.listener.updateStatus(page, read);
		}
	}

	@Override
	public void onPageRemove(PageKey post) {
		if (panel.listener != null) {
			panel.listener.showStatus(post);
		}
	}

}
