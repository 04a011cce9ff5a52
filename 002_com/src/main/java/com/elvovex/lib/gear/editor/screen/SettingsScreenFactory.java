/*
 * A page factory that answers each request with a SettingsPage backed by a new SetupModel over the
 * current GameSession's setup, whatever the request holds.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.page.Page;
import com.elvovex.lib.core.ui.page.PageRequest;
import com.elvovex.lib.gear.editor.ui.core.session.GameSession;
import com.elvovex.lib.gear.game.setup.model.SetupModel;
import com.elvovex.lib.gear.game.view.page.SettingsPage;
import com.elvovex.lib.gear.game.view.page.SettingsPageFactory;

class SettingsScreenFactory extends SettingsPageFactory {

	final EditorPages owner;
	
	SettingsScreenFactory(EditorPages owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public Page createPage(PageRequest context) {
		// The session is read on every call, so each page is built from the setup current at
		// creation.
		return new SettingsPage(new SetupModel(GameSession.get().getSetup()));
	}

}
