/*
 * Handles the editor's Apply item: reads the edited room, disables Apply, shows progress and asks
 * the frame whether the room exists, handing the answer to RoomApplyTask.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.room.RoomInfo;

class RoomEditorApplyListener implements OptionMenuListener {

	final RoomEditor editor;
	
	RoomEditorApplyListener(RoomEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onSelect(int index) {
		if (index == 0) {
			// The room is read before Apply is disabled, so if reading throws, the error is shown
			// and Apply stays enabled for another try.
			try {
				// get the entered room
				RoomInfo room = editor.panel.getSelectedRealm();
				// disable apply
				editor.window.setItemState(0, Enablement.DISABLED);
				
				// persist
				TextBlock progress = Alerts.createText(Messages.translate("applying[i18n]: applying") + "...");
				editor.frame.roomExists(new RoomApplyTask(this, progress, room), room.getRoomHandle());
			} catch (Exception e) {
				// apply failed...
				Alerts.showError(e);
			}
		}
	}

	@Override
	public void onAction() {
		// nothing to do
	}
	
}
