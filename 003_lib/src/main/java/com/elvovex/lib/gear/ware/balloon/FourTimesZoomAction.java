/*
 * Handle listener whose start sets the panel document's zoom to 4.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class FourTimesZoomAction extends HandleAdapter {
	
	final ZoomPanel panel;
			
	FourTimesZoomAction(ZoomPanel panel) {
		this.panel = panel;	
	}
	
	@Override
	public void start() {
		panel.document.setZoom(4f);
	}
	
}
