package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.buttons.Action;

/**
 * Shows the network (proxy) settings of the current session, the settings the editor's System
 * info lists; without a session there is nothing to show.
 */
class ShowSettingsAction implements Action {

	final EditorWindow window;

	ShowSettingsAction(EditorWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		Session session = GameClient.getGame();
		if (session != null) {
			com.elvovex.lib.gear.proxy.EditorWindow.showForDocument(session);
		}
	}

}
