/*
 * Marks the window's Apply button as enabled and highlighted when the dialog reports an edit.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.styles.Enablement;

class HighlightApplyListener implements DialogCloseListener {

	final BanEditorWindow window;
	
	HighlightApplyListener(BanEditorWindow window) {
		this.window = window;
	}
	
	@Override
	public void close() {
		window.panel.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
	}
	
}
