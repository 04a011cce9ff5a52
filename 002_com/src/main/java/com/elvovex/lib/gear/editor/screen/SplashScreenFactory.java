/*
 * A page factory that answers every page request with a new SplashPage, whatever the request
 * holds, and keeps the EditorPages that created it as its owner.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.page.Page;
import com.elvovex.lib.core.ui.page.PageRequest;
import com.elvovex.lib.gear.game.view.page.SplashPage;
import com.elvovex.lib.gear.game.view.page.SplashPageFactory;

class SplashScreenFactory extends SplashPageFactory {

	final EditorPages owner;
	
	SplashScreenFactory(EditorPages owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public Page createPage(PageRequest context) {
		return new SplashPage();
	}

}
