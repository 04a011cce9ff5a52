/*
 * Handle listener whose start sets the panel document's zoom to 0.5.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class HalfZoomAction extends HandleAdapter {
	
	final ZoomPanel panel;
			
	HalfZoomAction(ZoomPanel panel) {
		this.panel = panel;	
	}
	
	@Override
	public void start() {
		panel.document.setZoom(0.5f);
	}
	
}
