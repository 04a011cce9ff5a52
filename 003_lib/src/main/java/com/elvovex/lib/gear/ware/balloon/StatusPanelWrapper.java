package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.draw.DrawController;

/**
 * Delegating view around a StatusPanel (the element panel), as EditorToolWrapper is around an
 * EditorTool; the handler reaches the panel through its update method.
 */
class StatusPanelWrapper extends DelegatingView {

	StatusPanelWrapper() {
		// Resolves the default panel from DEFAULT; the cast assumes that entry yields a
		// StatusPanel.
		this((StatusPanel)DEFAULT.resolve(StatusPanel.FACTORY));
	}

	StatusPanelWrapper(StatusPanel delegate) {
		super(delegate);
	}

	public StatusPanel getPanel() {
		return (StatusPanel)super.getContext();
	}

	public void setHandler(DrawController handler) {
		getPanel().update(handler);
	}

	@Override
	public ViewHost getContext() {
		return getPanel();
	}

}
