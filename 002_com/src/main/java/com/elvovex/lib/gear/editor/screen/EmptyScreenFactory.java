/*
 * A page factory that answers every page request with a new EmptyPage, whatever the request holds,
 * and keeps the EditorPages that created it as its owner.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.page.Page;
import com.elvovex.lib.core.ui.page.PageRequest;
import com.elvovex.lib.gear.game.view.page.EmptyPage;
import com.elvovex.lib.gear.game.view.page.EmptyPageFactory;

class EmptyScreenFactory extends EmptyPageFactory {

	final EditorPages owner;
	
	EmptyScreenFactory(EditorPages owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public Page createPage(PageRequest context) {
		return new EmptyPage();
	}

}
