/*
 * Wrapper view that delegates to a MapPanelBase2. By default it resolves that panel from
 * Environment.DEFAULT through MapPanelBase2.factory. setState only forwards to the panel, and
 * getContext returns the same panel.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.download.PackInfo;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class MapPanel extends DelegatingView {

	// ---------------------------------------------------------
	
	public MapPanel() {
		this((MapPanelBase2)com.elvovex.lib.ui.view.Environment.DEFAULT.resolve(MapPanelBase2.factory));
	}
	
	public MapPanel(MapPanelBase2 panel) {
		// Passes a null state, which the three-argument constructor forwards to the panel's
		// setState.
		this(panel, null);
	}
	
	public MapPanel(MapPanelBase2 panel, PackInfo state) {
		super(panel);
		
		setState(state);
	}

	// ---------------------------------------------------------
	
	public MapPanelBase2 getPanel() {
		// The cast holds because every constructor hands a MapPanelBase2 to the superclass.
		return (MapPanelBase2)super.getContext();
	}
	
	// ---------------------------------------------------------

	public void setState(PackInfo state) {
		getPanel().setState(state);
	}

	@Override
	public ViewHost getContext() {
		return getPanel();
	}

}
