package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.gear.account.UserId;

/**
 * Forwards the page panel's events to the wall view's page listener, dropping them while no
 * listener is set.
 */
class ActionForwarder implements PageViewListener {

	final WallView view;

	ActionForwarder(WallView view) {
		this.view = view;
	}

	@Override
	public void onUserSelected(UserId user) {
		if (view.settings != null) {
			view.settings.onPageSelect(user);
		}
	}

	@Override
	public void onPageChange(boolean readOnly) {
		if (view.settings != null) {
			view.settings.onPageChange(readOnly);
		}
	}

	@Override
	public void onPageDelete() {
		// A deleted page is reported as a page update, which the tab manager treats as removal.
		if (view.settings != null) {
			view.settings.onPageUpdate();
		}
	}

}
