package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Shows the texture atlas of the document, without outlines.
 */
class TextureAtlasAction implements Action {

	final EditorWindow window;

	TextureAtlasAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TextureAtlasWidget.create(window.document.document(), false);
	}

}
