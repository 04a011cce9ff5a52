package com.brineno.app.dialogs;

import com.elvovex.lib.layout.Components;

/**
 * Opens the parameters panel for the same editor.
 */
class OpenParametersAction2 extends com.elvovex.lib.ui.layout.widget.view.control.Action {

	final BundleSetupDialog owner;
	final com.brineno.app.editor.MapEditor game;

	OpenParametersAction2(BundleSetupDialog owner, com.brineno.app.editor.MapEditor game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public void perform() {
		// open up panel
		Components.getContext().open(new ParametersPanel(game));
	}

}
