/*
 * Concrete factory behind RoomEditorBase.factory: each call to create returns a new RoomEditor for
 * the given view cache, and the factory keeps the key that built it.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class RoomEditorFactoryImpl extends RoomEditorFactoryBase {

	final RoomEditorFactory owner;
	
	RoomEditorFactoryImpl(RoomEditorFactory owner) {
		this.owner = owner;
	}
	
	public RoomEditorBase createEditor(ViewCache cache) {
		return new RoomEditor(cache);
	}
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createEditor(cache);
	}
	
}
