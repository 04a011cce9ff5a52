/*
 * Each create call returns a new PostActionPanel bound to the supplied view cache; the constructor
 * only stores the AppLoader in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.post.panel.PageTypeBase;
import com.elvovex.lib.gear.post.panel.PostActionPanel;

class ListFactory extends PageTypeBase {

	final AppLoader host;
	
	ListFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new PostActionPanel(viewCache);
	}
	
}
