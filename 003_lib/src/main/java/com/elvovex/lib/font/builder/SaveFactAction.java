/*
 * When the dropdown selection changes, saves the fact setting and writes the config to the owner's
 * config file, logging any exception without rethrowing it.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class SaveFactAction implements SelectionListener {

	
	final TypedProperties config;
	final Dropdown factHolder;
	
	final FontGenerator owner;
	
	SaveFactAction(final FontGenerator owner, TypedProperties config, Dropdown factHolder) {
		this.owner = owner;
		this.config = config;
		this.factHolder = factHolder;
	}
	
	@Override
	public void onSelect() {
		try {
			// store to file
			config.setInt("fact", 1 + factHolder.getSelectedIndex());
			// The value is the index plus one, e.g. index 3 is saved as fact 4, so restoring the
			// selection needs fact minus one.
			config.store(owner.configFile);
		} catch (Exception e) {
			Log.error(e, "Error saving configuration.");
		}
	}
	
}
