package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View type of the room editor form; each call builds a new provider.
 */
class RoomEditorFormFactory extends ViewKey {

	public RoomCreateFactory createProvider() {
		return new RoomEditorFormProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}
