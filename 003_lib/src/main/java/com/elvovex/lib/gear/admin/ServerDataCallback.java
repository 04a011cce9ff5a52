package com.elvovex.lib.gear.admin;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.app.ban.Record;

/**
 * Feeds the loaded server data back into the loading panel. On failure it fills the panel with an
 * empty record.
 */
class ServerDataCallback extends ThreadSafeCallback {

	ServerDataCallback(final LoadingPanel owner) {
		this.owner = owner;
	}
	
	public void onServerData(final Record data) {
		owner.populate(data);
	}
	@Override
	public void onFail(final Exception e) {
		Alerts.showMessage("Could not load server data due to \"" + e + "\". Missing data is indicated as \"" + "<missing>" + "\".");
		// The panel is still populated on failure, so it never stays stuck on the loading label.
		owner.populate(Record.empty());
	}

	/* (non-Javadoc)
	 * @see com.elvovex.lib.boot.render.task.ThreadSafeCallback#onSucceed(java.lang.Object)
	 */
	@Override
	public void onSucceed(final Object object) {
		// Assumes the result is a Record. Any other type throws a ClassCastException.
		onServerData((Record)object);
	}

	final LoadingPanel owner;

}
