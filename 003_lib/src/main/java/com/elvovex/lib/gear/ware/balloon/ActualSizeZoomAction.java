/*
 * Handle listener whose start sets the panel document's zoom to 1.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ActualSizeZoomAction extends HandleAdapter {
	
	final ZoomPanel panel;
			
	ActualSizeZoomAction(ZoomPanel panel) {
		this.panel = panel;	
	}
	
	@Override
	public void start() {
		panel.document.setZoom(1f);
	}	
	
}
