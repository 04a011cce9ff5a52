/*
 * Edit-button action for EventPanel; it forwards every press to the panel's RefreshListener.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.Action3;

class PanelClickListener implements Action3 {

	final EventPanel panel;
	
	PanelClickListener(EventPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void perform() {
		panel.listener.onRefresh();
	}
}
