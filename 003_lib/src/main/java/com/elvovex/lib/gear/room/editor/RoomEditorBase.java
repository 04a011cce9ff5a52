/*
 * Abstract painter for room editors, found through the shared factory key; callers set the change
 * listener and then load a room with its frame, as RoomCreateDialog does.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;

/**
 * The view to edit (create or update) rooms.
 */
public abstract class RoomEditorBase extends Painter {

    public static final ViewKey factory = new RoomEditorFactory();

    protected RoomEditorBase(ViewCache cache) {
        super(cache);
    }

    public abstract void setListener(RoomChangeListener listener);

    public abstract void loadRoom(RoomGames frame, RoomInfo room);

}
