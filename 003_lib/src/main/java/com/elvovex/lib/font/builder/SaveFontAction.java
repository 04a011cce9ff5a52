/*
 * When the dropdown selection changes, saves the chosen font under the font key and writes the
 * config to the owner's config file, logging any failure.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

import java.awt.Font;

class SaveFontAction implements SelectionListener {


	final TypedProperties config;
	final Font[] fonts;
	final Dropdown indexHolder;

	final FontGenerator owner;

	SaveFontAction(final FontGenerator owner, TypedProperties config, Font[] fonts, Dropdown indexHolder) {
		this.owner = owner;
		this.config = config;
		this.fonts = fonts;
		this.indexHolder = indexHolder;
	}

	@Override
	public void onSelect() {
		try {
			// store to file
			config.setString("font", fonts[indexHolder.getSelectedIndex()].getFontName());
			config.store(owner.configFile);
		} catch (Exception e) {
			Log.error(e, "Error saving configuration.");
		}
	}
	
}
