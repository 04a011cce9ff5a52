/*
 * Each create call returns a new ImageEditor bound to the supplied view cache; the constructor
 * only stores the AppLoader in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.image.upload.ImageEditor;
import com.elvovex.lib.image.upload.ImageEditorProviderBase;

class LabelFactory extends ImageEditorProviderBase {

	final AppLoader host;
	
	LabelFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new ImageEditor(viewCache);
	}
	
}
