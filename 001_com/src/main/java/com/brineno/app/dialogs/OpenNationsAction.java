/*
 * When its Bundle Setup button is pressed, draws a new NationsDialog for the editor through the
 * current UI factory, building a fresh dialog each time.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.dialog.UiFactory;

class OpenNationsAction extends HandleAdapter {

	final BundleSetupDialog owner;
	final com.brineno.app.editor.MapEditor game;
	
	OpenNationsAction(BundleSetupDialog owner, com.brineno.app.editor.MapEditor game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public void start() {
		UiFactory.getCurrent().draw(new NationsDialog(game));
	}

}
