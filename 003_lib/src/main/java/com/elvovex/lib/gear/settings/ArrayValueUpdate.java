/*
 * Dropdown listener that looks up the selected index in a fixed int table and gives the settings a
 * new FrameLimiter built from that value.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.boot.control.tool.layout.display.FrameLimiter;
import com.elvovex.lib.gear.app.main.Settings;

class ArrayValueUpdate implements SelectionListener {

	final int[] values;
	final Dropdown selection;
	final Settings view;
	final SettingsPanel owner;

	ArrayValueUpdate(SettingsPanel owner, int[] values, Dropdown selection, Settings view) {
		this.owner = owner;
		this.values = values;
		this.selection = selection;
		this.view = view;
	}

	@Override
	public void onSelect() {
		// Dropdown entries must line up one-to-one with values: with values {30, 60, 120}, index 2
		// gives a limiter of 120; an index of -1 or past the end throws
		// ArrayIndexOutOfBoundsException.
		int fps = values[selection.getSelectedIndex()];
		view.setFont(new FrameLimiter(fps));
	}

}
