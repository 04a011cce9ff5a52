/*
 * Horizontal box for the detail panel that calls the panel's throttled refresh on every update,
 * before updating its own children.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.dialog.HorizontalBox;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class RoomDetailCanvas extends HorizontalBox {

	final RoomDetailPanel panel;
	
	RoomDetailCanvas(RoomDetailPanel panel, int spacing) {
		super(spacing);
		this.panel = panel;
	}
	
	@Override
	public void update(Clock clock) {
		panel.refresh();
		
		super.update(clock);
	}
	
}
