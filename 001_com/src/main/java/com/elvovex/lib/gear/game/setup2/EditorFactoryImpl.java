package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.screen.ScreenComponent;
import com.elvovex.lib.base.ui.screen.ScreenContext;

/**
 * Builds the default GameEditor. The owner reference is kept but never read here.
 */
class EditorFactoryImpl extends GameEditorFactoryBase {
	
	final EditorFactoryProvider owner;
	
	EditorFactoryImpl(EditorFactoryProvider foo) {
		owner = foo;
	}
	
	public AbstractGameEditor createEditor(ScreenContext parent) {
		return new GameEditor(parent);
	}
	
	@Override
	public ScreenComponent create(ScreenContext parent) {
		// Every create call builds a fresh editor bound to the given context.
		return createEditor(parent);
	}

}
