/*
 * Abstract user-list view model for the investigation panel; FACTORY is the key whose factory
 * builds an InvestigationTool, and subclasses take a selection listener and hold the session.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.profile.view.UserListViewModelBase;
import com.elvovex.lib.gear.daemon.Session;

public abstract class PanelBase extends UserListViewModelBase {

	public static final ViewKey FACTORY = new PanelFactoryProvider();

	protected PanelBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setListener(SelectionListener listener);

	public abstract Session getBoard();

	public abstract void setBoard(Session board);
	
}
