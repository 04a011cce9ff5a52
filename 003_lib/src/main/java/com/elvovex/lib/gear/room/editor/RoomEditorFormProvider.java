package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Default provider of the room editor form.
 */
class RoomEditorFormProvider extends RoomCreateFactory {

	final RoomEditorFormFactory factory;

	RoomEditorFormProvider(RoomEditorFormFactory factory) {
		this.factory = factory;
	}

	public RoomEditorBase2 createForm(ViewCache cache) {
		return new RoomEditForm(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createForm(cache);
	}
}
