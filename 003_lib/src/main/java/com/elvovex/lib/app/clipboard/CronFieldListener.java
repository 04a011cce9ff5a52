/*
 * Relays a selection in any CronPanel dropdown to the panel's listener, which must be set before
 * the first selection.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class CronFieldListener implements SelectionListener {

	final CronPanel panel;
	
	CronFieldListener(CronPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onSelect() {
    	panel.listener.onChanged();
	}	
	
}
