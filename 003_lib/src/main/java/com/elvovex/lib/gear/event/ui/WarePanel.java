package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.QuickGame;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Panel that edits one quick game; shown by GameEditorDialog.
 */
public abstract class WarePanel extends Painter {

	/**
	 * Registry key of the panel.
	 */
	public static final ViewKey FACTORY = new WarePanelType();

	protected WarePanel(ViewCache context) {
		super(context);
	}

	public abstract void setCallback(WareLoadCallback listener);

	public abstract void load(Session game, Record[] agents, RoomInfo[] members, QuickGame ware);
}
