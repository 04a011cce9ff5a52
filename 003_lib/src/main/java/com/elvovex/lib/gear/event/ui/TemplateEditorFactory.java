package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key whose factory builds TemplateEditorView instances.
 */
class TemplateEditorFactory extends ViewKey {

    /**
     * Each call returns a new factory instance tied to this key.
     */
    public TemplateEditorFactoryBase createEditorFactory() {
        return new TemplateEditorFactoryImpl(this);
    }

	@Override
	public ViewFactory createFactory() {
		return createEditorFactory();
	}

}
