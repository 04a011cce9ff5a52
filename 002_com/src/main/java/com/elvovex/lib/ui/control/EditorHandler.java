/*
 * Popup layout for the editor's context menu. It passes mouse and touch events to the base
 * MenuPanel and then reports them as consumed, so pointer input stops here.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.host.input.keys.Pointers;
import com.elvovex.lib.core.ui.MenuPanel;

class EditorHandler extends MenuPanel {
	
	final TextEditor editor;
	
	EditorHandler(TextEditor editor, int margin) {
		super(margin);
		this.editor = editor;
	}
	
	/**
	 * Returns true even when the base panel did not handle the event.
	 */
	@Override
	public boolean onMouse(boolean pressed, boolean popup, int x, int y) {
		super.onMouse(pressed, popup, x, y);
		return true; // always consume the event
	}
	
	@Override
	public boolean onTouch(int fid, boolean pressed, float pressure, int x, int y, Pointers pointers) {
		super.onTouch(fid, pressed, pressure, x, y, pointers);
		return true; // always consume the event
	}
	
}
