/*
 * Calls refresh on the wrapped ToggleButton each time start is invoked on this handle adapter.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.buttons.ToggleButton;

class RefreshPreviewAction extends HandleAdapter {

	final ToggleButton panel;
	
	RefreshPreviewAction(ToggleButton panel) {
		this.panel = panel;
	}
	
	@Override
	public void start() {
		panel.refresh();
	}
	
}
