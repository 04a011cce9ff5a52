/*
 * Routes nation panel events to PlayScreen. Inspecting puts the nation into outer.nationInfo and
 * shows that panel through Gui. Adding or removing changes outer.nationSelection and then shows
 * the selection again on the screen's overlay, so it reflects the change.
 */
package com.elrefen.app.ai.runner;

import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.ai.ui.render.nation.NationHandler;
import com.elvovex.lib.core.ui.Gui;
import com.elvovex.lib.core.ui.widget.base.Element;

class NationActionListener implements NationHandler {
	/** The outer object. */
	final PlayScreen outer;
	
	/** Constructor with access to the outer object. */
	NationActionListener(PlayScreen outer) {
		this.outer = outer;
	}
	
	@Override
	public void onInspect(Nation n) {
		outer.nationInfo.setNation(n);
		Gui.get().show(outer.nationInfo);
	}

	@Override
	public void onAdd(Nation n) {
		outer.nationSelection.add(n);
		outer.getOverlay().show((Element)outer.nationSelection);
	}

	@Override
	public void onRemove(Nation n) {
		outer.nationSelection.remove(n);
		outer.getOverlay().show((Element)outer.nationSelection);
	}
	
}
