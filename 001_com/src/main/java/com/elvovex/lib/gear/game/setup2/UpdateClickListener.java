package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.base.ui.BusyDialog;
import com.elvovex.lib.base.ui.Dialogs;
import com.elvovex.lib.base.ui.widget.dialog.OptionListener;
import com.elvovex.lib.base.ui.widget.state.EnableState;
import com.elvovex.lib.gear.game.Contestant;

/**
 * Handles the dialog's options, where index 0 starts the server update and any other index
 * cancels.
 */
class UpdateClickListener implements OptionListener {
	
	final GameEditor editor;
	
	UpdateClickListener(GameEditor loc) {
		editor = loc;
	}

	@Override
	public void onOption(int key) {
		if (key == 0) {
			// start updating
			BusyDialog dialog = null;
			try {
				// start task and block ui
				final Contestant update = editor.updater.createUpdate();
				// Update is disabled before the request goes out so it cannot be sent twice.
				// UpdateTask turns it back on if the request fails.
				editor.dialog.setOptionState(0, EnableState.DISABLED);
				dialog = Dialogs.showBusy(Localizer.get("updating[i18n]: updating") + "...");
				
				// the result is reported to the update task
				editor.game.update(new UpdateTask(this, dialog, update),
                    update.getName(), update.getDescription(), update.getOptions(), update.getSetup(), update.getAccess());
				
			} catch (Exception e) {
				// If building or sending the update throws, no task will run, so the busy dialog
				// is closed and Update is enabled again here.
				if (dialog != null) {
					dialog.close();
				}
				editor.dialog.setOptionState(0, EnableState.ENABLED_HIGHLIGHTED);
				Dialogs.showError(e);
			}			
			
		} else {
			// cancel: close the dialog
			editor.dialog.close();
			
		}
	}

	@Override
	public void onDismiss() {
		// ignore
	}
	
}
