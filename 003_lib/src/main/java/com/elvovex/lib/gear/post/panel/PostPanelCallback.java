package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page2.PageKey;

/**
 * Actions of a post panel, handled by its controller.
 */
public interface PostPanelCallback {

	/**
	 * The user submitted a new post with the given text.
	 */
	public void showMessage(String data);

	/**
	 * A post was switched between read-only and editable.
	 */
	public void updateStatus(PageKey page, boolean readOnly);

	/**
	 * A post was removed.
	 */
	public void showStatus(PageKey page);

	/**
	 * A user on a post was picked.
	 */
	public void openUser(UserId user);

}
