package com.brineno.app.dialogs;

import com.elvovex.lib.layout.Components;

/**
 * Opens the background music dialog for the same editor.
 */
class OpenBackgroundMusicAction extends com.elvovex.lib.ui.layout.widget.view.control.Action {

	final BundleSetupDialog owner;
	final com.brineno.app.editor.MapEditor game;

	OpenBackgroundMusicAction(BundleSetupDialog owner, com.brineno.app.editor.MapEditor game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public void perform() {
		// The bundle setup dialog stays open underneath.
		Components.getContext().open(new BackgroundMusicDialog(game));
	}

}
