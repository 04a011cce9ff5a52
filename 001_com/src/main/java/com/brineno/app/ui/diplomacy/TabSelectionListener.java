/*
 * Passes each tab bar selection change to the dialog's TabListener with the new index; it does
 * nothing while no listener is set.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.scroll.SelectionListener;

class TabSelectionListener implements SelectionListener {

	final TabbedDialog dialog;
	
	TabSelectionListener(TabbedDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void selectionChanged() {
		if (dialog.listener != null) {
			dialog.listener.onTabSelected(dialog.tabs.getSelectedIndex());
		}
	}}
