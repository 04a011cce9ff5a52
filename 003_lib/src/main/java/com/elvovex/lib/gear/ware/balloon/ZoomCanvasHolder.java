/*
 * Delegating view around a ZoomTool, by default the one resolved through ZOOM_FACTORY, that
 * forwards setDocument to it.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.draw.DrawController;

class ZoomCanvasHolder extends DelegatingView {

	ZoomCanvasHolder() {
		// The resolved object must be a ZoomTool, or the cast throws ClassCastException.
		this((ZoomTool)DelegatingView.DEFAULT.resolve(ZoomTool.ZOOM_FACTORY));
	}
	
	ZoomCanvasHolder(ZoomTool tool) {
		super(tool);
	}
	
	public ZoomTool getTool() {
		// getContext also returns this same object, typed as ViewHost.
		return (ZoomTool)super.getContext();
	}
	
	public void setDocument(DrawController document) {
		getTool().setDocument(document);
	}

	@Override
	public ViewHost getContext() {
		return getTool();
	}
	
}
