/*
 * A page factory that answers every page request with a new TextPage, whatever the request holds,
 * and keeps the EditorPages that created it as its owner.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.page.Page;
import com.elvovex.lib.core.ui.page.PageRequest;
import com.elvovex.lib.gear.game.view.page.TextPage;
import com.elvovex.lib.gear.game.view.page.TextPageFactory;

class TextScreenFactory extends TextPageFactory {

	final EditorPages owner;
	
	TextScreenFactory(EditorPages owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public Page createPage(PageRequest context) {
		return new TextPage();
	}

}
