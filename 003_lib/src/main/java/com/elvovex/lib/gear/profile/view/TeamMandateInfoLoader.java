/*
 * Second loading stage: replaces the strip's contents with a TeamMandatesPanel filled from the
 * fetched account and permission pairs, using the session, id and handler of the first stage.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.Pair;

class TeamMandateInfoLoader extends ThreadSafeCallback {

	final TeamMandateLoader parent;

	TeamMandateInfoLoader(TeamMandateLoader parent) {
		this.parent = parent;
	}
	
	public void onUserLoaded(Pair[] mandates) {
		// Removing the placeholder first leaves the loaded panel as the strip's only child.
		parent.view.removeAllChildren();
		TeamMandatesPanel panel = new TeamMandatesPanel();
		panel.setTeam(this.parent.account.getManager().getHost());
		// complex is true for every id type except CLAN.
		panel.setMandates(this.parent.team.getType() != UserType.CLAN, mandates);
		panel.setHandler(this.parent.handler);
		parent.view.addWeighted(panel);
	}
	
	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error loading user information for team mandates.");
	}

	@Override
	public void onSucceed(Object result) {
		onUserLoaded((Pair[]) result);
	}

}
