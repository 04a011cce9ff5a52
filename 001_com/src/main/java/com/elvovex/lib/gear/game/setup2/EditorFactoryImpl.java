/*
 * View factory that builds a new GameEditor on each create call; create delegates to createEditor,
 * so overriding createEditor changes what create returns.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class EditorFactoryImpl extends GameEditorFactoryBase {
	
	final EditorFactoryProvider owner;
	
	EditorFactoryImpl(EditorFactoryProvider foo) {
		owner = foo;
	}
	
	public AbstractGameEditor createEditor(ViewCache parent) {
		return new GameEditor(parent);
	}
	
	@Override
	public ViewHandle create(ViewCache parent) {
		return createEditor(parent);
	}

}
