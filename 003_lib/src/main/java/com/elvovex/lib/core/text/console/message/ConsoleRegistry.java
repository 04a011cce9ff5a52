package com.elvovex.lib.core.text.console.message;

import com.elvovex.lib.collection.ObjectList;

/**
 * The registry of pending ConsoleTasks (one registry for the application). Registering is
 * idempotent, so views may register their task on every update while it applies and unregister
 * it when it no longer does.
 */
public final class ConsoleRegistry {

	private static final ConsoleRegistry INSTANCE = new ConsoleRegistry();

	private final ObjectList<ConsoleTask> tasks = new ObjectList<ConsoleTask>();

	private ConsoleRegistry() {
	}

	public static ConsoleRegistry getInstance() {
		return INSTANCE;
	}

	/** Adds the task unless it is registered already. */
	public synchronized void register(ConsoleTask task) {
		if (!tasks.contains(task)) {
			tasks.add(task);
		}
	}

	/** Removes the task (nothing happens if it is not registered). */
	public synchronized void unregister(ConsoleTask task) {
		tasks.remove(task);
	}

}
