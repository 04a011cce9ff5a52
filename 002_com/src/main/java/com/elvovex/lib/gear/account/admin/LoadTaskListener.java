/*
 * Reacts to editor reports for the owning view: completion reloads it, and a changed profile
 * closes its dialog before opening that user's profile.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.ObjectId;

class LoadTaskListener implements ProfileListener {
	final LoadRequestsTask task;

	LoadTaskListener(LoadRequestsTask task) {
		this.task = task;
	}

	@Override
	public void onDone() {
		task.owner.reload();
	}
	
	@Override
	public void onProfileChanged(ObjectId user) {
		task.owner.dialog.close();

		ProfileController.open(task.owner.session, task.owner.user, user);
	}
	
}
