package com.elvovex.lib.gear.app;

import com.elvovex.lib.app.clipboard.FileListViewImpl;
import com.elvovex.lib.app.clipboard.FileListViewProvider;
import com.elvovex.lib.app.clipboard.icon.IconRow;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the file list view with the shared row icons (the framework's own provider passes none). The host is kept but not read.
 */
class IconRowProvider extends FileListViewProvider {

	final AppLoader host;
	final IconRow icons;

	IconRowProvider(AppLoader host, IconRow icons) {
		this.host = host;
		this.icons = icons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new FileListViewImpl(viewCache, icons);
	}

}
