/*
 * Factory behind EditorPartFactory that creates a LoginDialog on the given cache; create routes
 * through createPart, so overriding createPart changes what the key builds.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EditorPartContextFactory extends EditorPartFactoryBase {
	
	//state
	final EditorPartFactory factory;
	
	//creation
	EditorPartContextFactory(EditorPartFactory factory) {
		this.factory = factory;
	}
	
	public EditorPart createPart(ViewCache project) {
		return new LoginDialog(project);
	}

	// inherited
	@Override
	public ViewHandle create(ViewCache project) {
		return createPart(project);
	}

}
