package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.styles.Enablement;

/**
 * The realm panel listener to set the apply button accordingly.
 */
class RoomEditorReadyListener implements RoomEditorListener {
	
	final RoomEditor editor;
	
	RoomEditorReadyListener(RoomEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onChange() {
		editor.window.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
	}

}
