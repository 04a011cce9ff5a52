/*
 * Second stage of loading. It receives the keyed member list from the host lookup, clears the
 * owner's rows and adds rows built from the stored session and that list. A failure closes the
 * header and shows the error, just as the first stage does.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.ware.fetch.session.WareSession;

class ItemsReadyCallback extends ThreadSafeCallback {

	final ItemsLoadCallback parent;
	final WareSession service;
	
	ItemsReadyCallback(ItemsLoadCallback parent, WareSession service) {
		super();
		this.parent = parent;
		this.service = service;
	}
	
	public void onLoaded(KeyedList translation) {
		//now add all submissions
		parent.owner.rows.removeAllChildren();
		parent.owner.addRows(service, translation);
	}
	
	@Override
	public void onFail(Exception x) {
		// remove "loading" 
		parent.owner.header.close();
		Alerts.showError(x);
	}
	
	@Override
	public void onSucceed(Object data) {
		onLoaded((KeyedList)data);
	}

}
