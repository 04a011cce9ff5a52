/*
 * View wrapper around a count panel: the no-argument constructor resolves the panel through the
 * default view environment by the count panel key, and getContext narrows the delegate to that
 * type.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class CountView extends DelegatingView {

	public CountView() {
		this((CountPanelBase) DelegatingView.DEFAULT.resolve(CountPanelBase.factory));
	}

	public CountView(CountPanelBase panel) {
		super(panel);
	}

	public CountPanelBase getCountPanel() {
		return (CountPanelBase)super.getContext();
	}

	@Override
	public ViewHost getContext() {
		return getCountPanel();
	}

}
