/*
 * Wraps a BrowserView in a ContainerView; the no-argument constructor resolves one through
 * DelegatingView.DEFAULT using BrowserView.FACTORY, and both getControl and getContext return that
 * same view.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ContainerView;
import com.elvovex.lib.ui.view.ControlHost;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class BrowserPanel extends ContainerView {

	public BrowserPanel() {
		this((BrowserView)DelegatingView.DEFAULT.resolve(BrowserView.FACTORY));
	}
	
    public BrowserPanel(BrowserView view) {
		super(view);
	}
	
	public BrowserView getView() {
		return (BrowserView)super.getControl();
	}
	
	@Override
	public ControlHost getControl() {
		return getView();
	}

	@Override
	public ViewHost getContext() {
		return getView();
	}

}
