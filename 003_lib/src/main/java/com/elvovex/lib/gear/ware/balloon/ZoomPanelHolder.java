/*
 * Delegating view around a PanelBase, by default the one resolved through PanelBase.FACTORY, that
 * forwards setDocument to its setData.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.draw.DrawController;

class ZoomPanelHolder extends DelegatingView {

	ZoomPanelHolder() {
		// The resolved object must be a PanelBase, or the cast throws ClassCastException.
		this((PanelBase)DelegatingView.DEFAULT.resolve(PanelBase.FACTORY));
	}
	
	ZoomPanelHolder(PanelBase tool) {
		super(tool);
	}
	
	public PanelBase getTool() {
		return (PanelBase)super.getContext();
	}
	
	public void setDocument(DrawController document) {
		getTool().setData(document);
	}

	@Override
	public ViewHost getContext() {
		return getTool();
	}
	
}
