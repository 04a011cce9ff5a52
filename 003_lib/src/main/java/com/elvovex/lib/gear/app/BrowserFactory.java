/*
 * Each create call returns a new ReportPreviewView over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.Icons;
import com.elvovex.lib.gear.game.ui.ReportPreviewView;
import com.elvovex.lib.gear.game.ui.ReportViewFactoryBase;

class BrowserFactory extends ReportViewFactoryBase {

	final AppLoader host;
	final Icons icons;
	
	BrowserFactory(AppLoader host, Icons icons) {
		this.host = host;
		this.icons = icons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// Every preview built here shares the one Icons instance fixed in the constructor, since
		// the same final field is passed each time.
		return new ReportPreviewView(viewCache, icons);
	}
	
}
