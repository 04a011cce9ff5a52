/*
 * A page factory that answers each request with a ResourcePage backed by a new SetupModel over the
 * current GameSession's setup, whatever the request holds.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.page.Page;
import com.elvovex.lib.core.ui.page.PageRequest;
import com.elvovex.lib.gear.editor.ui.core.session.GameSession;
import com.elvovex.lib.gear.game.setup.model.SetupModel;
import com.elvovex.lib.gear.game.view.page.ResourcePage;
import com.elvovex.lib.gear.game.view.page.ResourcePageFactory;

class ResourceScreenFactory extends ResourcePageFactory {

	final EditorPages owner;
	
	ResourceScreenFactory(EditorPages owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public Page createPage(PageRequest context) {
		// The session is read on every call, so each page is built from the setup current at
		// creation.
		return new ResourcePage(new SetupModel(GameSession.get().getSetup()));
	}

}
