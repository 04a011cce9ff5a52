package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for template editor factories, keyed to TemplateEditor.FACTORY.
 */
public abstract class TemplateEditorFactoryBase implements ViewFactory {

    /**
     * Template editor factories share a key.
     */
    @Override
    public final ViewKey getKey() {
		// Final, so every subclass registers under the same key.
		return TemplateEditor.FACTORY;
	}

}
