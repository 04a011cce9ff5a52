/*
 * Receives user ids that rows of the team mandates view add or remove.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

public interface TeamMandatesHandler {

	public void onMemberAdded(UserId team);

	public void onMemberRemoved(UserId team);

}
