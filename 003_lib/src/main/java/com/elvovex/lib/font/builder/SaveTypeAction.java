/*
 * Saves the selected type index to the config file. It then enables or disables both smoothToggle
 * and sdfToggle, depending on which FontGenre that index selects in FontGenre.getAll().
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.FontGenre;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class SaveTypeAction implements SelectionListener {

	
	final TypedProperties config;
	final Dropdown typeHolder;
	final Dropdown smoothToggle;
	final Dropdown sdfToggle;
	
	final FontGenerator owner;
	
	SaveTypeAction(final FontGenerator owner, TypedProperties config, Dropdown typeHolder, Dropdown smoothToggle, Dropdown sdfToggle) {
		this.owner = owner;
		this.config = config;
		this.typeHolder = typeHolder;
		this.smoothToggle = smoothToggle;
		this.sdfToggle = sdfToggle;
	}
	
	@Override
	public void onSelect() {
		try {
			// store to file
			config.setInt("type", typeHolder.getSelectedIndex());
			config.store(owner.configFile);
					
			// The dropdown order must match FontGenre.getAll(). The genre is looked up only after
			// the store, so a failed store or a bad index is logged and both toggles keep their
			// state.
			FontGenre genre = FontGenre.getAll()[typeHolder.getSelectedIndex()];
			// Only the three SDF genres enable both toggles. Every other genre disables them, so
			// the toggles always change together.
			if (genre == FontGenre.SMOOTH_SDF || genre == FontGenre.SMOOTH_SDF_DENSE || genre == FontGenre.SMOOTH_SDF_MULTI) {
				smoothToggle.receiveEvent(Enablement.ENABLED);
				sdfToggle.receiveEvent(Enablement.ENABLED);
			} else {
				smoothToggle.receiveEvent(Enablement.DISABLED);
				sdfToggle.receiveEvent(Enablement.DISABLED);
			}
		} catch (Exception e) {
			Log.error(e, "Error saving configuration.");
		}
	}
	
}
