/*
 * When the dropdown selection changes, saves the dist setting and writes the config to the owner's
 * config file, logging any exception without rethrowing it.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class SaveDistAction implements SelectionListener {

	
	final TypedProperties config;
	final Dropdown distHolder;
	
	final FontGenerator owner;
	
	SaveDistAction(final FontGenerator owner, TypedProperties config, Dropdown distHolder) {
		this.owner = owner;
		this.config = config;
		this.distHolder = distHolder;
	}
	
	@Override
	public void onSelect() {
		try {
			// store to file
			config.setInt("dist", 1 + distHolder.getSelectedIndex());
			// The stored value is one-based, e.g. dropdown index 0 is saved as dist 1, so dist
			// minus one maps it back to the index.
			config.store(owner.configFile);
		} catch (Exception e) {
			Log.error(e, "Error saving configuration.");
		}
	}
	
}
