package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.app.clipboard.KeyboardFactoryBase;
import com.elvovex.lib.app.clipboard.KeyboardPanel;
import com.elvovex.lib.ui.widget.model.InputSource;

/**
 * Factory for keyboard panels that are all bound to one input source.
 */
class KeyboardPanelBinder extends KeyboardFactoryBase {

	KeyboardPanelBinder(AppLoader loader, InputSource source) {
		this.loader = loader;
		this.source = source;
	}
	
	final AppLoader loader;
	final InputSource source;

	@Override
	public ViewHandle create(ViewCache cache) {
		return new KeyboardPanel(cache, source);
	}

}
