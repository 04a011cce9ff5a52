/*
 * Delegating view whose context is a BrowserBase, resolved from the default view when none is
 * given. getContext returns it through getPresenter, which reads the superclass context, so the
 * override does not recurse.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class WareScreen extends DelegatingView {

	public WareScreen() {
		this((BrowserBase)DelegatingView.DEFAULT.resolve(BrowserBase.factory));
	}

	public WareScreen(BrowserBase context) {
		super(context);
	}

	public BrowserBase getPresenter() {
		return (BrowserBase)super.getContext();
	}
	
	@Override
	public ViewHost getContext() {
		return getPresenter();
	}
	
}
