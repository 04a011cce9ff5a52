/*
 * Runs a pack download once the session starts it. It picks one of three paths: a direct load, a
 * load with the panel's already-known options, or a confirmation dialog that loads only on accept.
 * The choice depends on whether the notifier has an offer group for the pack.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.inventory.BargainGroup;
import com.elvovex.lib.gear.product.editor.ProductLoader;
import com.elvovex.lib.gear.settings.EmptyListener;
import com.elvovex.lib.gear.ware.download.InstalledPack;

class DownloadTask extends EmptyListener {

	final InstalledPack ware;
	final WarePanel panel;
	
	DownloadTask(WarePanel panel, InstalledPack ware) {
		this.panel = panel;
		this.ware = ware;
	}

	@Override
	public void start() {
		// The offer group is looked up when the task starts, not when it is built, so the lookup
		// reflects the state at start time.
		BargainGroup group = this.panel.manager.getNotifier().getOffer(ware);
		if (group == null) {
			// no group => load directly
			this.panel.manager.getDelegate().loadStore(ware);
		} else {
			if (this.panel.options != null) {
				// options already known => load with them
				this.panel.manager.getDelegate().loadStoreWithOptions(ware, panel.options);
			} else {
				// otherwise confirm first
				ProductLoader.load(this.panel.manager.getNotifier().getBillingInfo(), new DownloadConfirm(this), group);
			}
		}
	}

	
}
