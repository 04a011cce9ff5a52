package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Form contract of the room editor: showRoom loads a room into the fields, buildRoom validates the
 * fields and returns an edited copy, and the ready listener is told of every user edit.
 */
public abstract class RoomEditorBase2 extends ViewHost {

	public static final ViewKey EDITOR_FACTORY = new RoomEditorFormFactory();

	protected RoomEditorBase2(ViewCache cache) {
		super(cache);
	}

	public abstract void setListener(ReadyListener listener);

	public abstract void showRoom(RoomInfo room);

	public abstract RoomInfo buildRoom() throws FullException;
}
