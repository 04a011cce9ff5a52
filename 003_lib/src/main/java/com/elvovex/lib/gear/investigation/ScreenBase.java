/*
 * Abstract painter for the investigation screen; FACTORY is the key whose factory builds an
 * InvestigationScreen, and subclasses receive the session through setBoard.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class ScreenBase extends Painter {

	public static final ViewKey FACTORY = new ScreenFactoryProvider();

	protected ScreenBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setBoard(Session board);
	
}
