/*
 * Enables a join button once the account's join request list loads empty; a load failure is only
 * logged and leaves the button as it was.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;

class JoinRequestLoader extends ThreadSafeCallback {

	final Handle button;
	final ProfilePage owner;

	JoinRequestLoader(ProfilePage profilePage, Handle handle) {
		this.owner = profilePage;
		this.button = handle;
	}

	/**
	 * Example: a size of 0 enables the handle; a size of 2 leaves it disabled, as ProfilePage
	 * created it.
	 */
	public void onLoaded(KeyedList requests) {
		if (requests.size() == 0L) {
			// only allow if the current user has NO pending request to join...
			button.propagateState(Enablement.ENABLED);
		}
	}

	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error loading requests joining a team.");
	}

	@Override
	public void onSucceed(Object object) {
		onLoaded((KeyedList)object);
	}
	
}
