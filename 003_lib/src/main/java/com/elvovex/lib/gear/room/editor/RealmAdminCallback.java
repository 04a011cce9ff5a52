/*
 * Events an admin view reports: the realm listing was reset, or a game session was loaded.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.game.GameSession;

public interface RealmAdminCallback {

	public void onReset();

	public void onLoaded(GameSession session);

}
