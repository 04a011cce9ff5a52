/*
 * Base for the screen that edits an existing game's settings; callers give it an UpdateCallback
 * for the finished update and the GameManager whose settings it shows.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.screen.Screen;
import com.elvovex.lib.base.ui.screen.ScreenContext;
import com.elvovex.lib.base.ui.screen.ScreenType;
import com.elvovex.lib.gear.game.GameManager;

public abstract class AbstractGameEditor extends Screen {
	
	public static final ScreenType FACTORY = new EditorFactoryProvider();
	
	protected AbstractGameEditor(ScreenContext parent) {
		super(parent);
	}
	
	public abstract void setCallback(UpdateCallback callback);

	public abstract void setGame(GameManager game);
}
