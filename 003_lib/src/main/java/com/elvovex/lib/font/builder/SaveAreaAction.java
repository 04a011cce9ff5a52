/*
 * When the dropdown selection changes, picks the Size at the selected index from areas, stores its
 * width and height as area_w and area_h, and writes the config to the owner's config file.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.geometry.Size;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class SaveAreaAction implements SelectionListener {

	
	final Size[] areas;
	final Dropdown indexHolder;
	final TypedProperties config;
	
	final FontGenerator owner;

	SaveAreaAction(final FontGenerator owner, Size[] areas, Dropdown indexHolder, TypedProperties config) {
		this.owner = owner;
		this.areas = areas;
		this.indexHolder = indexHolder;
		this.config = config;
	}
	
	@Override
	public void onSelect() {
		try {
			// The dropdown entries must follow the order of areas. An out-of-range index throws
			// before anything is set, so the exception is only logged and no store happens.
			Size size = areas[indexHolder.getSelectedIndex()];
			config.setInt("area_w", size.getWidth());
			config.setInt("area_h", size.getHeight());
			config.store(owner.configFile);
		} catch (Exception e) {
			Log.error(e, "Error saving configuration.");
		}
	}

}
