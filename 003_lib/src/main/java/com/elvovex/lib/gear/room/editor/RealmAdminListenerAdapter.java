/*
 * Bridges the view's callback to the window's listener. It reads view.listener at each event, so a
 * listener set after construction still receives events; while it is null, events are dropped.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.game.GameSession;

class RealmAdminListenerAdapter implements RealmAdminCallback {

	final RealmAdminWindow view;
	
	RealmAdminListenerAdapter(RealmAdminWindow view) {
		this.view = view;
	}

	@Override
	public void onReset() {
		if (view.listener != null) {
			view.listener.onReset();
		}
	}

	@Override
	public void onLoaded(GameSession session) {
		if (view.listener != null) {
			view.listener.onLoaded(session);
		}
	}
}
