package com.elvovex.lib.gear.app;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.lifecycle.Marker;

public final class ShutdownHookRegistry implements Marker {

	private static final ObjectList hooks = new ObjectList(8);

	/*
	 * Register a hook that will be run when
	 * the shutdown method is called.
	 */
	public static synchronized void register(ShutdownHook hook) {
		hooks.add(hook);
	}

	/**
	 * Run all shutdown hooks.
	 */
	public static void runAll() {
		// Runs hooks in registration order, then clears them, so each hook runs at most once per
		// registration.
		for (int i = 0; i < hooks.size(); i++) {
			ShutdownHook hook = (ShutdownHook)hooks.get(i);
			hook.run();
		}
		hooks.clear();
	}

}
