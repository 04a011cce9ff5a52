/*
 * When the dropdown selection changes, saves the size setting and writes the config to the owner's
 * config file, logging any exception without rethrowing it.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class SaveSizeAction implements SelectionListener {

	
	final TypedProperties config;
	final Dropdown sizeHolder;
	
	final FontGenerator owner;
	
	SaveSizeAction(final FontGenerator owner, TypedProperties config, Dropdown sizeHolder) {
		this.owner = owner;
		this.config = config;
		this.sizeHolder = sizeHolder;
	}
	
	@Override
	public void onSelect() {
		try {
			// store to file
			config.setInt("size", 1 + sizeHolder.getSelectedIndex());
			// The value written is one-based, e.g. dropdown index 11 is stored as size 12, so size
			// minus one gives back the index.
			config.store(owner.configFile);
		} catch (Exception e) {
			Log.error(e, "Error saving configuration.");
		}
	}
	
}
