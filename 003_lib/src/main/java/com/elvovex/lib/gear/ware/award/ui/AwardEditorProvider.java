/*
 * Creates award editor views for the AwardEditorFactory key; createEditor ignores the given cache
 * and returns a new ValueWare, which create hands back as the view handle.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class AwardEditorProvider extends AwardEditorFactoryBase {

	final AwardEditorFactory factory;
	AwardEditorProvider(AwardEditorFactory factory) {
		this.factory = factory;
	}
	
	public AwardEditorBase2 createEditor(ViewCache cache) {
		return new ValueWare();
	}
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createEditor(cache);
	}

}
