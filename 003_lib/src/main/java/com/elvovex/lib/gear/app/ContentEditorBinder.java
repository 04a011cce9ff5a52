/*
 * Supplies ContentEditor views for ContentEditorFactoryBase; each editor is built from the
 * ViewCache given to create alone.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.image.upload.ContentEditor;
import com.elvovex.lib.image.upload.ContentEditorFactoryBase;

class ContentEditorBinder extends ContentEditorFactoryBase {
	
	ContentEditorBinder(AppLoader loader) {
		this.loader = loader;
	}
	
	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Builds a new editor every call.
		return new ContentEditor(cache);
	}

}
