package com.brineno.app.screen;

import com.brineno.app.bundle.ModuleLoader;
import com.elvovex.lib.app.clipboard.FilesCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

/**
 * Handles the file chosen for saving and starts the save of the bundle to that file.
 */
class SaveAction implements FilesCallback {

	final EditorMenuActions owner;

	SaveAction(EditorMenuActions owner) {
		this.owner = owner;
	}

	@Override
	public void onFiles(StoredResource[] corrected) {
		// save to the selected file
		if ((corrected != null && corrected.length >= 1)) {
			StoredResource bundleFile = corrected[0];

			// set the new bundle file
			this.owner.screen.mapModel.setBundleFile(bundleFile);

			// refresh the menu and the toolbar
			owner.screen.bundleMenu.setWorld(this.owner.screen.mapModel);
			// Menu and toolbar are refreshed after the bundle file changes so they show the new
			// target.
			owner.screen.toolbar.setGame(this.owner.screen.mapModel);
			
			// show a progressDialog
			final CharSequence text = Messages.translate("saving[i18n]: saving") + "...";
			// The dialog is closed by SaveDoneCallback on success or error.
			final OptionMenu dialog = Alerts.showProgress(text);
			
			// render the scenario icons
			this.owner.screen.mapModel.renderScenarioIcons();
			
			// hand the bundle to the module loader
			ThreadSafeCallback callback = new SaveDoneCallback(this, dialog);
			// The bundle file read here is the one just set above.
			ModuleLoader.getInstance().loadScenario(callback, this.owner.screen.mapModel.getBundle(), this.owner.screen.mapModel.getBundleFile());
		}
	}

}
