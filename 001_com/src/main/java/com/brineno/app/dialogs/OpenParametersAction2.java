/*
 * When its Bundle Setup button is pressed, draws a new ParametersPanel for the editor through the
 * current UI factory, so every press builds a fresh panel.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.dialog.UiFactory;

class OpenParametersAction2 extends HandleAdapter {

	final BundleSetupDialog owner;
	final com.brineno.app.editor.MapEditor game;

	OpenParametersAction2(BundleSetupDialog owner, com.brineno.app.editor.MapEditor game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public void start() {
		// open up panel
		UiFactory.getCurrent().draw(new ParametersPanel(game));
	}

}
