package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.gear.account.UserId;

/**
 * Listener for the events of a single page.
 */
public interface PageListener {

	/**
	 * Raised when a user on the page is picked.
	 */
	public void onPageSelect(UserId alias);
	
	/**
	 * Raised when the page switches between read-only and editable.
	 */
	public void onPageChange(boolean edit);
	
	public void onPageUpdate();
	
}
