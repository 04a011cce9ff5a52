/*
 * Pairs a user id with a Role; the constructor is package-private, so notes are created only
 * within this package.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Role;

public final class DiscussionNote {
	
	private final UserId user;
	private final Role data;
	
	DiscussionNote(UserId user, Role data) {
		this.user = user;
		this.data = data;
	}
	
	public UserId getUser() {
		return user;
	}

}
