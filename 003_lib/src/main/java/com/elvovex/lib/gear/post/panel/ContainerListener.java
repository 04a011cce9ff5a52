/*
 * Callbacks a page container uses to report a selected user, a change to a page's read-only state,
 * and a page's removal.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page2.PageKey;

public interface ContainerListener {

	public void onUserSelected(UserId index);

	public void onPageReadOnly(PageKey post, boolean read);
	
	public void onPageRemove(PageKey post);
	
}
