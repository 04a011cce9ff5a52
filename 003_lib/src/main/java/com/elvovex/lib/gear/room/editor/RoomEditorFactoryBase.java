/*
 * Base for factories registered under RoomEditorBase.factory; the final getKey stops subclasses
 * from changing it.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class RoomEditorFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return RoomEditorBase.factory;
	}
	
}
