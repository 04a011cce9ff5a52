/*
 * A page factory that answers each request with a ButtonPage backed by a new SetupModel around the
 * current GameSession's setup, whatever the request holds.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.page.Page;
import com.elvovex.lib.core.ui.page.PageRequest;
import com.elvovex.lib.gear.editor.ui.core.session.GameSession;
import com.elvovex.lib.gear.game.setup.model.SetupModel;
import com.elvovex.lib.gear.game.view.page.ButtonPage;
import com.elvovex.lib.gear.game.view.page.ButtonPageFactory;

class ButtonScreenFactory extends ButtonPageFactory {

	final EditorPages owner;
	
	ButtonScreenFactory(EditorPages owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public Page createPage(PageRequest context) {
		// GameSession.get() is read on every call, so each page is built from the session current
		// at the moment it is created.
		return new ButtonPage(new SetupModel(GameSession.get().getSetup()));
	}

}
