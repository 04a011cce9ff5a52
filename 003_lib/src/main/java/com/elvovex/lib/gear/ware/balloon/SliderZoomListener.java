/*
 * Callback that sets the document zoom to the slider value over 100, e.g. 150 gives 1.5.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gui.container.Callback;

class SliderZoomListener implements Callback {

	final ZoomPanel panel;

	SliderZoomListener(ZoomPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.document.setZoom(panel.zoomSlider.getValue()/100f);
	}
	
}
