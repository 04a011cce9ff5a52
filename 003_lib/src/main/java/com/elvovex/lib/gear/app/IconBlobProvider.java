package com.elvovex.lib.gear.app;

import com.elvovex.lib.app.clipboard.TextEntryFactoryBase;
import com.elvovex.lib.app.clipboard.TextEntryView;
import com.elvovex.lib.app.clipboard.icon.IconBlob;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the text entry view with the shared entry icons (the framework's own factory passes none). The host is kept but not read.
 */
class IconBlobProvider extends TextEntryFactoryBase {

	final AppLoader host;
	final IconBlob icons;

	IconBlobProvider(AppLoader host, IconBlob icons) {
		this.host = host;
		this.icons = icons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new TextEntryView(viewCache, icons);
	}

}
