/*
 * A page factory that gives each request a new OptionPage whose messages go to an
 * OptionScreenListener bound to this factory and its EditorPages owner.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.page.Page;
import com.elvovex.lib.core.ui.page.PageRequest;
import com.elvovex.lib.gear.game.view.page.OptionPage;
import com.elvovex.lib.gear.game.view.page.OptionPageFactory;

class OptionScreenFactory extends OptionPageFactory {

	final EditorPages owner;
	
	OptionScreenFactory(EditorPages owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public Page createPage(PageRequest context) {
		return new OptionPage(new OptionScreenListener(this));
	}

}
