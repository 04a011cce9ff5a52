/*
 * First stage of loading a team's mandates: for each loaded membership it takes the id on the
 * other side of the link, then fetches those accounts, and TeamMandateInfoLoader builds the panel
 * from the result. Failures are only logged, so the placeholder stays.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;

class TeamMandateLoader extends ThreadSafeCallback {

	final UserId team;
	final Session account;
	final WeightedLinearLayout view;
	final TeamMandatesHandler handler;

	TeamMandateLoader(UserId team, Session account, WeightedLinearLayout view, TeamMandatesHandler handler) {
		this.team = team;
		this.account = account;
		this.view = view;
		this.handler = handler;
	}
	
	public void onMandatesLoaded(KeyedList record) {
		KeyList ids = new KeyList(record.size());
		for (int i = 0; i < record.size(); i++) {
			TeamMember member = (TeamMember) record.get(i);
			// A record whose user is the viewed id gives its team, any other gives its user; for
			// viewed id A, (user A, team B) yields B and (user C, team A) yields C.
			if (this.team.equals(member.getUser())) {
				ids.add(member.getTeam());
			} else {
				ids.add(member.getUser());
			}
		}
		this.account.getManager().getGames().fetchList(new TeamMandateInfoLoader(this), ids);
	}
	
	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error loading team mandates.");
	}

	@Override
	public void onSucceed(Object result) {
		onMandatesLoaded((KeyedList) result);
	}

}
