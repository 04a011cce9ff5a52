package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.app.clipboard.FileOpenDialog;

/**
 * Lets the user pick the pack-build file (in the pack-build folder) to update the graphics from.
 */
class UpdateGraphicsAction extends HandleAdapter {

	final BundleSetupDialog owner;
	final com.brineno.app.editor.MapEditor game;
	
	UpdateGraphicsAction(BundleSetupDialog owner,	com.brineno.app.editor.MapEditor game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public void start() {
		// updated packs...
		FileOpenDialog.openFile(new PackBuildListener(this), BrineNoApp.getSettings().getCallback().getNetworkSetup().getPath("pack-build"));
	}

}
