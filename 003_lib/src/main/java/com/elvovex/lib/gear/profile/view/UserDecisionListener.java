/*
 * Row-view-level decision callbacks, fed by UserRowViewListener with what the presenters report.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

public interface UserDecisionListener {

	public void onDecision(UserId user, boolean accept);

	public void onRemove(UserId user);
	
}
