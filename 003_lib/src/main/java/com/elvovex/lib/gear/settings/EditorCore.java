/*
 * View host base that gives editor subclasses the game session, captured once when the instance is
 * created, and the shared chat overlay options singleton.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class EditorCore extends ViewHost {

	private final Session	services = GameClient.getGame();
	
	protected EditorCore(ViewCache project) {
		super(project);
	}

	protected Session getServices() {
		return services;
	}

	/**
	 * The shared options of the in-game chat overlay.
	 */
	protected ChatOverlayOptions getOptions() {
		return ChatOverlayOptions.getInstance();
	}
	
}
