package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Creates TemplateEditorView from the given parent cache.
 */
class TemplateEditorFactoryImpl extends TemplateEditorFactoryBase {

	final TemplateEditorFactory owner;

	TemplateEditorFactoryImpl(TemplateEditorFactory owner) {
		this.owner = owner;
	}

	/**
	 * Builds a new editor view on each call.
	 */
	public TemplateEditor createEditor(ViewCache parent) {
		return new TemplateEditorView(parent);
	}

	@Override
	public ViewHandle create(ViewCache parent) {
		return createEditor(parent);
	}
	
}
