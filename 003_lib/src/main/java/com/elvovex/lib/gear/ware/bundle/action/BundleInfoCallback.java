/*
 * Receives the result of the bundle-information subscription and replaces the content of the
 * download view's queue cell. A loaded pack is shown in a MapDetailPage with a read-only listener.
 * A null result or a failure shows a framed message instead, and a failure is also logged.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.logging.Log;

/**
 * Shows the loaded bundle information in the download view.
 */
class BundleInfoCallback extends com.elvovex.lib.boot.render.task.ThreadSafeCallback {

	final DownloadRequiredView owner;
	
	final com.elvovex.lib.gear.identity.Binding info;

	BundleInfoCallback(DownloadRequiredView owner, com.elvovex.lib.gear.identity.Binding info) {
		this.owner = owner;
		this.info = info;
	}
	
	public void onLoaded(com.elvovex.lib.gear.ware.download.InstalledPack bundle) {
		if (bundle != null) {			
			MapDetailPage page = new MapDetailPage((WarePanelBase) this.owner.resolve(WarePanelBase.factory), this.owner.gear);
			// Fills the page from the pack and the binding that was given when the subscription
			// started.
			page.update(bundle, false, this.info, null, null);
			// BundleReadOnlyListener throws on both select and cancel.
			page.setListener(new BundleReadOnlyListener(this));
			this.owner.queue.setChild(page);
		} else {
			this.owner.queue.setChild(new FramedPanel(this.owner.getContext().getColorScheme(), new TextValue(this.owner.getContext().getTicker(), Messages.translate("Cannotloadbundleinformation[i18n]: Cannot load bundle information."))));
		}
	}

	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error loading bundle information.");
		this.owner.queue.setChild(new FramedPanel(this.owner.getContext().getColorScheme(), new TextValue(this.owner.getContext().getTicker(), Messages.translate("Cannotloadbundleinformation[i18n]: Cannot load bundle information."))));
	}

	@Override
	public void onSucceed(Object result) {
		// The result is cast directly, so the subscription must deliver an InstalledPack or null.
		onLoaded((com.elvovex.lib.gear.ware.download.InstalledPack)result);
	}
	
}
