/*
 * Result callback for loading one user's data. On success it stores the Pair under that user in
 * the panel's userData map and then selects the user. On error it logs a warning and still selects
 * the user, with nothing stored.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.ids.Pair;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.gear.account.GearConfig;

class UserDataCallback extends MainThreadCallback {
	
	final UserLoader parent;
	final GearConfig user;
	
	UserDataCallback(UserLoader parent, GearConfig user) {
		this.parent = parent;
		this.user = user;
	}

	public void applyUserData(Pair user_data) {
		parent.panel.userData.put(user, user_data);
		
		// select the displayed user
		parent.panel.userList.select(user);
	}
	
	@Override
	public void doResult(Object object) {
		// that was user data!
		applyUserData((Pair) object);
	}

	@Override
	public void doError(Exception e) {
		Log.warn("Error loading user data.", e);
		parent.panel.userList.select(user);
	}
	
}
