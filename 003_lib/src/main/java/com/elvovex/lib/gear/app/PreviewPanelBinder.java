/*
 * Acts as the AbstractTextFactory that builds PreviewPanel views from a ViewCache and the
 * PreviewSource fixed at construction.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.app.clipboard.AbstractTextFactory;
import com.elvovex.lib.app.clipboard.PreviewPanel;
import com.elvovex.lib.ui.widget.model.PreviewSource;

class PreviewPanelBinder extends AbstractTextFactory {

	PreviewPanelBinder(AppLoader loader, PreviewSource key) {
		this.loader = loader;
		this.key = key;
	}
	
	final AppLoader loader;
	final PreviewSource key;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Each call returns a new panel; all panels share the same key.
		return new PreviewPanel(cache, key);
	}

}
