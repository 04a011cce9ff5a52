/*
 * Serves as the PickerProvider that builds ScreenshotPanel views, pairing each request's ViewCache
 * with the CaptureSource given at construction.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.app.clipboard.PickerProvider;
import com.elvovex.lib.app.clipboard.ScreenshotPanel;
import com.elvovex.lib.ui.widget.model.CaptureSource;

class ScreenshotPanelBinder extends PickerProvider {

	ScreenshotPanelBinder(AppLoader loader, CaptureSource source) {
		this.loader = loader;
		this.source = source;
	}
	
	final AppLoader loader;
	final CaptureSource source;

	@Override
	public ViewHandle create(ViewCache cache) {
		// A new panel per call; source is shared by all of them.
		return new ScreenshotPanel(cache, source);
	}

}
