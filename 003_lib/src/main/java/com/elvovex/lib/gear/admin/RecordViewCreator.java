package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds BanEditorWindow as the concrete RecordView, passing the given cache.
 */
class RecordViewCreator extends RecordViewProvider {

	final RecordViewFactory factory;
	
	RecordViewCreator(RecordViewFactory factory) {
		this.factory = factory;
	}
	
	public RecordView createView(ViewCache reference) {
		return new BanEditorWindow(reference);
	}

	@Override
	public ViewHandle create(ViewCache reference) {
		// Returns the created view itself as the handle.
		return createView(reference);
	}

}
