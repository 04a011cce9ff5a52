/*
 * When the dropdown selection changes, saves the rend setting and writes the config to the owner's
 * config file, logging any exception without rethrowing it.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class SaveRendAction implements SelectionListener {

	
	final TypedProperties config;
	final Dropdown rendHolder;
	
	final FontGenerator owner;
	
	SaveRendAction(final FontGenerator owner, TypedProperties config, Dropdown rendHolder) {
		this.owner = owner;
		this.config = config;
		this.rendHolder = rendHolder;
	}
	
	@Override
	public void onSelect() {
		try {
			// store to file
			config.setInt("rend", rendHolder.getSelectedIndex());
			// Unlike dist, fact and size, rend is stored as the zero-based index itself, e.g.
			// index 0 is saved as 0.
			config.store(owner.configFile);
		} catch (Exception e) {
			Log.error(e, "Error saving configuration.");
		}
	}
	
}
