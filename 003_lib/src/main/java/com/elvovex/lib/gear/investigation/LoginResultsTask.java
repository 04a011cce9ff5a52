/*
 * Runs after every device and IP query has filled its holder. It empties each result list that has
 * no qualifying login by an account other than the requested user. It also gathers the distinct
 * other profiles into a key list, then requests their member records, which LoginListBuilder uses
 * to draw the matching strips. A device list qualifies only through another profile's login whose
 * extras are known, while an IP list qualifies through any other profile's login.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.account.Account2;

class LoginResultsTask extends ThreadSafeVoidCallback {
 
	final LoginQueryCallback owner;
	
	final ObjectList deviceResults;
	final ObjectList ipResults;
	final ObjectList deviceKeys;
	final ObjectList ipKeys;
	final ObjectList ipValues;
	
	LoginResultsTask(LoginQueryCallback owner, ObjectList deviceResults, ObjectList ipResults, ObjectList deviceKeys, ObjectList ipKeys, ObjectList ipValues) {
		this.owner = owner;
		this.deviceResults = deviceResults;
		this.ipResults = ipResults;
		this.deviceKeys = deviceKeys;
		this.ipKeys = ipKeys;
		this.ipValues = ipValues;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSucceed() {
		KeyList keys;
		keys = new KeyList(32);

		// remove all the noise (and build key list)
		for (int i = 0; i < deviceResults.size(); i++) {
			SettableHolder holder = (SettableHolder)deviceResults.get(i);
			
			// Becomes true once this device list holds at least one known login by another
			// profile.
			boolean all = false;
			for (int j = 0; j < ((KeyedList)holder.value).size(); j++) {
				if (!((Account2)((KeyedList)holder.value).get(j)).getProfile().equals(owner.request)) {
					if (((Account2)((KeyedList)holder.value).get(j)).getExtras().isKnown()) {
						all = true;
						// Only qualifying profiles are collected; an other-profile login whose
						// extras are not known adds no key here.
						if (!keys.contains(((Account2)((KeyedList)holder.value).get(j)).getProfile())) {
							keys.add(((Account2)((KeyedList)holder.value).get(j)).getProfile());
						}
					}
				}
			}
			// A list holding only the user's own logins, or only unknown ones, is emptied; for
			// example, three self logins become zero rows and the header shows "no matches".
			if (!all) {
				((KeyedList)holder.value).clear();
			}
		}
		for (int i = 0; i < ipResults.size(); i++) {
			SettableHolder holder = (SettableHolder)ipResults.get(i);
			
			boolean all = false;
			// For IPs there is no known-extras test: any other profile marks the list as kept and
			// adds its key.
			for (int j = 0; j < ((KeyedList)holder.value).size(); j++) {
				if (!((Account2)((KeyedList)holder.value).get(j)).getProfile().equals(owner.request)) {
					all = true;
					if (!keys.contains(((Account2)((KeyedList)holder.value).get(j)).getProfile())) {
						keys.add(((Account2)((KeyedList)holder.value).get(j)).getProfile());
					}
				}
			}
			if (!all) {
				((KeyedList)holder.value).clear();
			}
		}
		
		// query all relations (for display)
		owner.panel.session.getManager().getHost().getMembers(new LoginListBuilder(this), keys);
	}

	@Override
	public void onFail(Exception e) {
		Alerts.showError(e);
	}

}
