/*
 * Delegates view calls to a ToolFactory, which is resolved from the default registry when none is
 * given. It forwards the factory's start and stop callbacks to an optional listener that can be
 * set later.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.draw.DrawController;

/**
 * Implementation handing off calls to the actual window implementation.
 */
class WareFrameController extends DelegatingView {
	
	ToolListener listener;

	WareFrameController() {
		this((ToolFactory) DelegatingView.DEFAULT.resolve(ToolFactory.FACTORY));
	}

	WareFrameController(ToolFactory factory) {
		super(factory);
		// Registering the bridge here means callbacks reach whichever listener setListener
		// installs, even one set after construction.
		factory.setListener(new WareFrameListener(this));
	}

	public ToolFactory getWindow() {
		return (ToolFactory) super.getContext();
	}
	
	public WareFrameController setListener(ToolListener listener) {
		this.listener = listener;
		return this;
	}

	public void openDocument(DrawController document) {
		getWindow().setHandler(document);
	}

	@Override
	public ViewHost getContext() {
		return getWindow();
	}

}
