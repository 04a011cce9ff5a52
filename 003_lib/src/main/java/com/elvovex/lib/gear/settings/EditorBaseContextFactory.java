/*
 * Factory reached through EditorBaseFactory that builds an EditorPanel on the given cache; create
 * delegates to createEditor, so overriding createEditor changes what the key yields.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EditorBaseContextFactory extends EditorPartFactoryHolder {
	
	//state
	final EditorBaseFactory factory;
	
	//creation
	EditorBaseContextFactory(EditorBaseFactory factory) {
		this.factory = factory;
	}
	
	public EditorBase createEditor(ViewCache library) {
		return new EditorPanel(library);
	}

	// inherited
	@Override
	public ViewHandle create(ViewCache library) {
		return createEditor(library);
	}

}
