/*
 * Callbacks for a single page panel: a chosen user, a read-only change, and a delete request.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.gear.account.UserId;

public interface PageViewListener {

	public void onUserSelected(UserId user);
	
	public void onPageChange(boolean readOnly);
	
	public void onPageDelete();
	
}
