package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.gear.account.UserId;

/**
 * Told when a user is picked on the wall.
 */
public interface PostSelectListener {

	public void onSelect(UserId user);

}
