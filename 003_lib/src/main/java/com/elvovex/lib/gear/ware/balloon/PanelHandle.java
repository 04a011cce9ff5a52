/*
 * Delegating view around a MapPanelBase, resolved from the default registry when none is given.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.draw.DrawController;

class PanelHandle extends DelegatingView {

	public MapPanelBase getPanel() {
		// Calls super.getContext, not the override that calls back into getPanel, so there is no
		// recursion; a non-MapPanelBase context throws ClassCastException.
		return (MapPanelBase)super.getContext();
	}
	
	public void setScreen(DrawController map) {
		getPanel().setScreen(map);
	}

	@Override
	public ViewHost getContext() {
		return getPanel();
	}

	PanelHandle() {
		this((MapPanelBase)DelegatingView.DEFAULT.resolve(MapPanelBase.FACTORY));
	}

	PanelHandle(MapPanelBase panel) {
		super(panel);
	}

}
