/*
 * View key whose factory is a RoomEditorFactoryImpl, which creates a RoomEditor for a given cache.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class RoomEditorFactory extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return newFactory();
	}
	
	public RoomEditorFactoryBase newFactory() {
		return new RoomEditorFactoryImpl(this);
	}
	
}
