/*
 * Abstract painted room list registered under FACTORY. Implementations take an enter listener and
 * load a session's rooms through resolve, as RoomListWindow.show does.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class RoomListBase extends Painter {

	public static final ViewKey FACTORY = new RoomListBaseFactory();
	
	protected RoomListBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setEnterListener(RoomEnterListener callback);

	public abstract void resolve(Session session);
	
}
