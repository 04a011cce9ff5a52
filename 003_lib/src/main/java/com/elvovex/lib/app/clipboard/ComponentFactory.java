/*
 * Builds views for a select-field provider: create passes the ViewCache to createComponent, which
 * wraps it in a new ContainerView; the EditorFactory argument is only stored.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ComponentFactory extends SelectFieldProviderBase {
	final EditorFactory factory;

	ComponentFactory(EditorFactory factory) {
		this.factory = factory;
	}

	public DirectoryView createComponent(ViewCache id) {
		return new ContainerView(id);
	}

    @Override
    public ViewHandle create(ViewCache viewCache) {
        return createComponent(viewCache);
    }
}
