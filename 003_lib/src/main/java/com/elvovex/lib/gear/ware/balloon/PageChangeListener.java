package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.ActionListener2;

/**
 * Rebuilds the texture atlas on every text change; the changed text itself is ignored.
 */
class PageChangeListener implements ActionListener2 {

	// the parent that owns us
	final EditorWindow owner;

	PageChangeListener(EditorWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged(String text) {
		TextureAtlasWidget.create(owner.document.document());
	}

}
