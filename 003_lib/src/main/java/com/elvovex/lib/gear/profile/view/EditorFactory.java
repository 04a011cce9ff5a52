/*
 * Factory returned by EditorFactoryHolder; each create call builds a new UsernameEditor for the
 * given environment.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EditorFactory extends EditorFactoryBase {

	final EditorFactoryHolder holder;
	
	EditorFactory(EditorFactoryHolder holder) {
		this.holder = holder;
	}

	public EditorController createEditor(ViewCache environment) {
		return new UsernameEditor(environment);
	}

	@Override
	public ViewHandle create(ViewCache environment) {
		return createEditor(environment);
	}
	
}
