/*
 * Delegating view over a MapViewBase that keeps a download state and repaints the base view each
 * time that state is set.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.download.DownloadState;

public class BundleActionView extends com.elvovex.lib.ui.view.DelegatingView {

	private DownloadState bundle;

	public BundleActionView() {
		this((MapViewBase) com.elvovex.lib.ui.view.DelegatingView.DEFAULT.resolve(MapViewBase.FACTORY));
	}

	public BundleActionView(DownloadState bundle) {
		this((MapViewBase) com.elvovex.lib.ui.view.DelegatingView.DEFAULT.resolve(MapViewBase.FACTORY), bundle);
	}

	public BundleActionView(MapViewBase view) {
		this(view, null);
	}
	
	public BundleActionView(MapViewBase view, DownloadState bundle) {
		super(view);
		// Runs from every constructor, so the base view is painted once even when the state is
		// null.
		setLayer(bundle);
	}

	public MapViewBase getView() {
		// The cast holds because each constructor passes a MapViewBase to the superclass.
		return (MapViewBase) super.getContext();
	}
	
	public void setLayer(DownloadState bundle) {
		this.bundle = bundle;
		getView().paint(bundle);
	}

	@Override
	public com.elvovex.lib.ui.view.ViewHost getContext() {
		return getView();
	}

}
