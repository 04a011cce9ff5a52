/*
 * Receives a row presenter's accept or reject decisions and its profile clicks, each for one user
 * id.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

public interface UserDecisionHandler {
	
	public void onDecision(UserId user, boolean accept);

	public void onRemove(UserId user);
	
}
