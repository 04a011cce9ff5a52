/*
 * Public listener for the same two events; callers set it on a RealmAdminWindow.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.game.GameSession;

public interface RealmAdminListener {

	public void onReset();

	public void onLoaded(GameSession session);

}
