/*
 * Resize callback that forwards kind, width and height to the owning ExportView's listener, and
 * does nothing while no listener is set.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.MediaKind;

class ExportPanelListener implements ResizeCallback {
	
	final ExportView panel;
	
	ExportPanelListener(ExportView panel) {
		this.panel = panel;
	}
	
	@Override
	public void onResize(MediaKind kind, int width, int height) {
		if (panel.listener != null) {
			panel.listener.resize(kind, width, height);
		}
	}

}
