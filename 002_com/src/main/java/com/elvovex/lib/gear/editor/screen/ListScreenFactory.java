/*
 * A page factory that gives each request a new ListPage. Its messages go to a ListScreenListener
 * bound to this factory, and through it to the owning EditorPages.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.page.Page;
import com.elvovex.lib.core.ui.page.PageRequest;
import com.elvovex.lib.gear.game.view.page.ListPage;
import com.elvovex.lib.gear.game.view.page.ListPageFactory;

class ListScreenFactory extends ListPageFactory {

	final EditorPages owner;
	
	ListScreenFactory(EditorPages owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public Page createPage(PageRequest context) {
		return new ListPage(new ListScreenListener(this));
	}

}
