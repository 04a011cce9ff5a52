/*
 * Bounds processor for EditorPanel's popup holder; computeTop returns 40 once the game session's
 * host reports ready, and 0 before that.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.layout.AbstractBoundsProcessor;
import com.elvovex.lib.ui.layout.ProcessedLayout;

class ToolbarSizer extends AbstractBoundsProcessor {

	//state
	final EditorPanel outer;

	//creation
	ToolbarSizer(EditorPanel outer) {
		this.outer = outer;
	}
	
	@Override
	public int computeTop(ProcessedLayout board) {
		if (outer.context.getManager().getHost().isReady()) {
			return 40;
		} else {
			return 0;
		}
	}
	
}
