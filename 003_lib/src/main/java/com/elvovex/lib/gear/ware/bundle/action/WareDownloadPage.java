/*
 * Page that delegates its view to a map screen. The constructor attaches a forwarder and then
 * starts the screen loading with the session, mode, filter and timeout. Picked maps go to whatever
 * listener setListener stores, so the listener may be set after construction.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;

public class WareDownloadPage extends DelegatingView {

	PendingMapsListener listener;
	
	public WareDownloadPage(MapScreenBase screen, Session manager, MapMode mode, BundleFilter filter) {
		// Without a timeout argument, Long.MAX_VALUE is passed as the timeout.
		this(screen, manager, mode, filter, Long.MAX_VALUE);
	}
	
	public WareDownloadPage(MapScreenBase screen, Session manager, MapMode mode, BundleFilter filter, long timeout) {
		super(screen);

		// forwards picked maps to the listener
		screen.open(new WareDownloadForwarder(this));
		screen.load(manager, mode, filter, timeout);
	}
	
	public MapScreenBase getModel() {
		return (MapScreenBase) super.getContext();
	}
	
	public WareDownloadPage setListener(PendingMapsListener listener) {
		this.listener = listener;
		return this;
	}
	
	/**
	 * Returns the screen given to the constructor, cast through getModel.
	 */
	@Override
	public ViewHost getContext() {
		return this.getModel();
	}
	
}
