/*
 * Per-tab listener that forwards a page's events to the TabbedPageManager's ContainerListener,
 * tagged with the key of the page it was created for; onPageUpdate is reported as removal of that
 * page.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page2.PageInfo;

class TabPageListener implements PageListener {
	
	final PageInfo page; 
	final TabbedPageManager manager;
	
	TabPageListener(TabbedPageManager manager, PageInfo page) {
		this.manager = manager;
		this.page = page;
	}

	@Override
	public void onPageSelect(UserId user) {
		manager.listener.onUserSelected(user);		
	}

	@Override
	public void onPageChange(boolean read) {
		manager.listener.onPageReadOnly(page.getPageKey(), read);	
	}

	@Override
	public void onPageUpdate() {
		manager.listener.onPageRemove(page.getPageKey());		
	}

}
