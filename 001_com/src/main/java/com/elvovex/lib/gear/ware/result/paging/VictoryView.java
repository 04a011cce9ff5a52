package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.ui.screen.PanelType;
import com.elvovex.lib.base.ui.screen.ScreenContext;
import com.elvovex.lib.base.ui.screen.ScreenPanel;
import com.elvovex.lib.gear.ware.data.Flag;

public abstract class VictoryView extends ScreenPanel {

	/**
	 * Shared panel type reported by every victory factory.
	 */
	public static final PanelType type = new VictoryViewType();
	
	protected VictoryView(ScreenContext parent) {
		super(parent);
	}

	/**
	 * Shows victory when the flag is enabled and defeat otherwise.
	 */
	public abstract void update(Flag result);
	
}
