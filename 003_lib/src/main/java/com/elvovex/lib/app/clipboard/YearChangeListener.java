/*
 * Relays a year selection to the DateTimePanel's listener, which must be set before the user picks
 * a year.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class YearChangeListener implements SelectionListener {

	final DateTimePanel panel;
	
	YearChangeListener(DateTimePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onSelect() {
    	panel.listener.onChanged();
	}	
	
}
