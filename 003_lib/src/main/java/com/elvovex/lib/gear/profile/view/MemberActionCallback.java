package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.gear.account.UserId;

/**
 * Callback for editing or removing a member.
 */
public interface MemberActionCallback {

	/**
	 * Called when a member should be removed from the group.
	 */
	public void onRemove(UserId user);

	/**
	 * Role may be null, meaning remove from the group; the title is the text as entered.
	 */
	public void onEdit(UserId user, Role role, String title);

}
