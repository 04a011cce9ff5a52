/*
 * Receives the page container events that PageView forwards: user selection, read-only changes,
 * and page removal.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page2.PageKey;

public interface ViewListener {

	public void onUserSelected(UserId selected);
	
	public void onPageReadOnly(PageKey page, boolean read);
	
	public void onPageRemove(PageKey post);
	
}
