/*
 * Base for view factories registered under RoomEditorBase2.EDITOR_FACTORY; the final getKey stops
 * subclasses from changing that key.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class RoomCreateFactory implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return RoomEditorBase2.EDITOR_FACTORY;
	}
	
}
