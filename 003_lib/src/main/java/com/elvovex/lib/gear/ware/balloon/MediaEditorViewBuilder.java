/*
 * Factory that builds a MediaEditor for a view context, under the MediaEditorBase key.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class MediaEditorViewBuilder extends MediaEditorViewFactoryBase {

	final MediaEditorViewFactory factory;
	
	MediaEditorViewBuilder(MediaEditorViewFactory factory) {
		this.factory = factory;
	}

	/**
	 * Always returns a new MediaEditor. create delegates here.
	 */
	public MediaEditorBase createEditor(ViewCache context) {
		return new MediaEditor(context);
	}


	@Override
	public ViewHandle create(ViewCache context) {
		return createEditor(context);
	}
	

}
