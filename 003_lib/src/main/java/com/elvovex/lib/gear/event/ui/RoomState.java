package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * This view is used for configuring and managing events.
 */
public abstract class RoomState extends Painter {

	/** The view factory. Should be used instead of constructor. */
	public static final ViewKey FACTORY = new RoomStateFactory();

	/** Hide constructor. */
	protected RoomState(ViewCache cache) {
		// Subclasses come from the factory in FACTORY rather than a public constructor.
		super(cache);
	}

	/** Initialize the view with the session. */
	public abstract void start(Session session);
	
}
