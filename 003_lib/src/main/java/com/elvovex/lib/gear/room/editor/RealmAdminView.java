/*
 * Abstract admin view looked up by VIEW_FACTORY. Callers set a callback and then call update with
 * the realm list and realm, in that order, as RealmAdminWindow does.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;

/**
 * Dialog for restarting or editing a realm.
 */
public abstract class RealmAdminView extends Painter {

	public static final ViewKey VIEW_FACTORY = new RealmAdminViewFactory();
	
	protected RealmAdminView(ViewCache cache) {
		super(cache);
	}

	public abstract void setCallback(RealmAdminCallback callback);

	public abstract void update(RoomGames realms, RoomInfo realm);

}
