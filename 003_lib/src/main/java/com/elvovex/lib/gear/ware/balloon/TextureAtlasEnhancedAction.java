package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.Action;

/**
 * Shows the texture atlas of the document with outlines (the enhanced view).
 */
class TextureAtlasEnhancedAction implements Action {

	final EditorWindow window;

	TextureAtlasEnhancedAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		TextureAtlasWidget.createOutlined(window.document.document());
	}

}
