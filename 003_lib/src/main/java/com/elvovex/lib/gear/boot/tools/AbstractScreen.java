/*
 * Base for desk screens in the tools area. It binds each screen to the refreshable found under
 * ToolsModule's key and leaves the top and bottom bars to subclasses.
 */
package com.elvovex.lib.gear.boot.tools;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.app.DeskState;
import com.elvovex.lib.gear.app.RefreshRegistry;

public abstract class AbstractScreen extends DeskState {

	protected AbstractScreen() {
		super(RefreshRegistry.getRefreshable(ToolsModule.instance));
	}

	@Override
	protected abstract Component getTopBar();

	@Override
	protected abstract Component getBottomBar();

	@Override
	public void onStop() {
		super.onStop();
	}
	
}
