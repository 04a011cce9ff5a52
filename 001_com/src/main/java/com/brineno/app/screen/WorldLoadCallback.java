package com.brineno.app.screen;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.base.layout.Dialogs;
import com.elvovex.lib.base.layout.ProgressDialog;
import com.elvovex.lib.boot.platform.file.FileHandle;
import com.elvovex.lib.boot.io.base.MainThreadCallback;

/**
 * Runs on the main thread when a world load finishes and swaps the loaded campaign into the
 * screen's map editor.
 */
class WorldLoadCallback extends MainThreadCallback {
	
	final PackLoadCallback owner;
	final ProgressDialog progressDialog;
	final FileHandle loader;
	
	WorldLoadCallback(PackLoadCallback owner, ProgressDialog progressDialog, FileHandle loader) {
		this.owner = owner;
		this.progressDialog = progressDialog;
		this.loader = loader;
	}
	
	/**
	 * The dialog closes first so it goes away on success; the old editor is released before its
	 * reference is overwritten.
	 */
	public void onLoaded(Campaign result) {
		// close the progress dialog
		this.progressDialog.close();
		
		// create or update the editor proxy
		if (this.owner.owner.screen.mapModel != null) {
			// release old one first
			this.owner.owner.screen.mapModel.release();
		}
		// The loader is kept with the editor so later saves go back to the same file.
		this.owner.owner.screen.mapModel = new MapEditor(result, this.loader);
		
		// refresh
		this.owner.owner.screen.refreshPanels();		
	}
	
	/**
	 * The dialog is closed on failure too, so it never stays open when loading fails.
	 */
	@Override
	public void doError(Exception error) {
		// close the progress dialog
		this.progressDialog.close();
		
		Dialogs.showError(error);
	}

	@Override
	public void doResult(Object result) {
		// The cast fails if the loader reports anything other than a Campaign.
		this.onLoaded((Campaign)result);
	}
	
}
