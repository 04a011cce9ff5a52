/*
 * First step after ProfilePage.reload: on success it asks the host manager for the owner's team
 * through a UserInfoLoader carrying the loaded pair; on failure it logs a warning and schedules a
 * RefreshTask built from this loader and 12000L.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.Pair;

class LoanInfoLoader extends Callback {
	
	final ProfilePage owner;
	
	LoanInfoLoader(ProfilePage profilePage) {
		this.owner = profilePage;
	}

	public void onLoanInfo(Pair loanInfo) {
		// then load user info...
		this.owner.session.getManager().getHost().getTeam(
				new UserInfoLoader(this, loanInfo),
				this.owner.user
		);
	}

	@Override
	public void fail(Exception e) {
		Log.warn(e, "Error loading loan info.");
		scheduleRetry();
	}
	
	final void scheduleRetry() {
		BootController.systemInfo.schedule(new RefreshTask(this, 12000L));
	}
	
	@Override
	public void succeed(Object object) {
		onLoanInfo((Pair)object);
	}

}
