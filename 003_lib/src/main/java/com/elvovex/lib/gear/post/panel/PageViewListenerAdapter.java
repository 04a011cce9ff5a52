/*
 * Bridges ContainerListener to the ViewListener currently set on a PageView, reading it at each
 * event, so a listener set later still gets events; while none is set, events are dropped.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page2.PageKey;

class PageViewListenerAdapter implements ContainerListener {
	
	final PageView view;

	PageViewListenerAdapter(PageView pageview) {
		view = pageview;
	}

	@Override
	public void onUserSelected(UserId alias) {
		if(view.listener != null) {
			view.listener.onUserSelected(alias);
		}
	}

	@Override
	public void onPageReadOnly(PageKey page, boolean read) {
		if(view.listener != null) {
			view.listener.onPageReadOnly(page, read);
		}
	}

	@Override
	public void onPageRemove(PageKey post) {
		if(view.listener != null) {
			view.listener.onPageRemove(post);
		}
	}

}
