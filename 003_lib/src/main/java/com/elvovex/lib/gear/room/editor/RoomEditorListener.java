package com.elvovex.lib.gear.room.editor;

/**
 * Told when the room in a RealmSelector was changed by the user.
 */
public interface RoomEditorListener {

	public void onChange();
}
