/*
 * When the dropdown selection changes, saves the text setting and writes the config to the owner's
 * config file, logging any exception without rethrowing it.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class SaveTextAction implements SelectionListener {

	
	final TypedProperties config;
	final Dropdown textHolder;
	
	final FontGenerator owner;
	
	SaveTextAction(final FontGenerator owner, TypedProperties config, Dropdown textHolder) {
		this.owner = owner;
		this.config = config;
		this.textHolder = textHolder;
	}
	
	@Override
	public void onSelect() {
		try {
			// store to file
			config.setInt("text", textHolder.getSelectedIndex());
			// The text value is the raw zero-based index, with no offset added, e.g. index 2 is
			// stored as 2.
			config.store(owner.configFile);
		} catch (Exception e1) {
			Log.error(e1, "Error saving configuration.");
		}
	}
	
}
