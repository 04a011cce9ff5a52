package com.brineno.app.screen;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

/**
 * Handles the result of loading a campaign. It closes the progress dialog, releases any map model
 * the screen already holds, wraps the campaign and its stored resource in a new MapEditor, and
 * refreshes the screen's panels. On failure it closes the dialog and shows the error, leaving the
 * existing map model in place.
 */
class WorldLoadCallback extends ThreadSafeCallback {
	
	final PackLoadCallback owner;
	final OptionMenu progressDialog;
	final StoredResource loader;
	
	WorldLoadCallback(PackLoadCallback owner, OptionMenu progressDialog, StoredResource loader) {
		this.owner = owner;
		this.progressDialog = progressDialog;
		this.loader = loader;
	}
	
	public void onLoaded(Campaign result) {
		// close the progress dialog
		this.progressDialog.close();
		
		// create or update the editor proxy
		if (this.owner.actions.screen.mapModel != null) {
			// release old one first
			this.owner.actions.screen.mapModel.release();
		}
		this.owner.actions.screen.mapModel = new MapEditor(result, this.loader);
		
		// refresh
		this.owner.actions.screen.refreshPanels();		
	}
	
	@Override
	public void onFail(Exception error) {
		// close the progress dialog
		this.progressDialog.close();
		
		Alerts.showError(error);
	}

	@Override
	public void onSucceed(Object result) {
		// The result must be a Campaign; the cast throws ClassCastException otherwise.
		this.onLoaded((Campaign)result);
	}
	
}
