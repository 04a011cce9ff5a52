package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.ui.control.PackUpdater;

/**
 * Starts a pack update on the pack-build file from the pack manager.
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
		PackUpdater.update(new PackBuildListener(this), ((com.brineno.app.rules.service.Settings) BrineNoApp.getSettings().getPacks()).getPackManager().getFile("pack-build"));
	}

}
