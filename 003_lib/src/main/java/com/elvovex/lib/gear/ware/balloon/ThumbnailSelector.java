/*
 * Wraps a BalloonView and delegates to it. getContext and getSelectorModel both return it, and
 * setMediaHandler passes the handler to it.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class ThumbnailSelector extends DelegatingView {

	ThumbnailSelector() {
		this((BalloonView)DelegatingView.DEFAULT.resolve(BalloonView.FACTORY));
	}
	
	ThumbnailSelector(BalloonView selector) {
		super(selector);
	}
	
	public BalloonView getSelectorModel() {
		return (BalloonView)super.getContext();
	}

	public void setMediaHandler(DrawController handler) {
		// The balloon view receives the handler through update(DrawController). For AudioEditor,
		// this only stores it for its widgets.
		getSelectorModel().update(handler);
	}
	
	@Override
	public ViewHost getContext() {
		return getSelectorModel();
	}

}
