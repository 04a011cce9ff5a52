/*
 * Action listener that ignores the text it receives and builds an outlined widget from the owner's
 * document, the same call RunPageAction makes.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.ActionListener;

class PageChangeListener implements ActionListener {

	// the parent that owns us
	final EditorWindow owner;

	PageChangeListener(EditorWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(String text) {
		TextureAtlasWidget.createOutlined(owner.document.document());
	}

}
