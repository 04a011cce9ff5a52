/*
 * Relays a month selection to the DateTimePanel's listener, which must be set before the user
 * picks a month.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class MonthChangeListener implements SelectionListener {

	final DateTimePanel panel;
	
	MonthChangeListener(DateTimePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onSelect() {
    	panel.listener.onChanged();
	}	
	
}
