/*
 * First stage of loading submissions. On success it receives the ware session and collects each
 * distinct non-null pending user among its wares. It then asks the owner's host for those members,
 * passing an ItemsReadyCallback that carries the session forward. On failure it closes the owner's
 * header and shows the error.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.fetch.session.WareSession;

class ItemsLoadCallback extends ThreadSafeCallback {

	final ManageSubmissionsPage owner;
	
	ItemsLoadCallback(ManageSubmissionsPage owner) {
		this.owner = owner;
	}
	
	public void loadItems(WareSession service) {
		// collect the distinct users of the submissions
		KeyList keys = new KeyList(service.getWareCount() / 2L); // half the size
		for (int i = 0; i < service.getWareCount(); i++) {
			UserId key = service.getWareById(i).getPendValUser();
			// Wares with no pending user are skipped, and the contains check keeps each user only
			// once in the lookup.
			if ((key != null) && (!keys.contains(key))) {
				keys.add(key);
			}
		}

		owner.manager.getNetwork().getHost().getMembers(new ItemsReadyCallback(this, service), keys);
	}
	
	@Override
	public void onFail(Exception x) {
		// remove "loading" 
		owner.header.close();
		Alerts.showError(x);
	}
	
	@Override
	public void onSucceed(Object data) {
		loadItems((WareSession)data);
	}

}
