/*
 * Screen type behind AbstractGameEditor.FACTORY; each getFactory call returns a fresh
 * EditorFactoryImpl bound to this provider.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.screen.ScreenFactory;
import com.elvovex.lib.base.ui.screen.ScreenType;

final class EditorFactoryProvider extends ScreenType {

	public GameEditorFactoryBase createFactory() {
		return new EditorFactoryImpl(this);
	}
	
	@Override
	public ScreenFactory getFactory() {
		return createFactory();
	}

}
