package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.BusyDialog;
import com.elvovex.lib.base.ui.Dialogs;
import com.elvovex.lib.base.ui.widget.state.EnableState;
import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.gear.game.Contestant;

/**
 * Receives the server result on the main thread and closes the busy dialog in both outcomes.
 */
class UpdateTask extends MainThreadVoidCallback {
	
	final BusyDialog dialog;
	final Contestant update;
	
	final UpdateClickListener owner;
	
	UpdateTask(UpdateClickListener loc, BusyDialog progressDialog, Contestant updatedSettings) {
		owner = loc;
		dialog = progressDialog;
		update = updatedSettings;
	}

	@Override
	public void doDone() {
		// we're done updating...
		dialog.close();
		
		// let's notify and close 
		owner.editor.callback.onUpdate(update);
		owner.editor.dialog.close();
	}

	@Override
	public void doError(Exception e) {
		// error updating the game... let's show error
		dialog.close();
		// The editor stays open after an error, so the user can retry with the same settings.
		Dialogs.showError(e);
		
		// re-enable the update button
		owner.editor.dialog.setOptionState(0, EnableState.ENABLED_HIGHLIGHTED);
	}

}
