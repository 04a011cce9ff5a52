package com.elvovex.lib.base.text.progress.console;

/**
 * The default cache that LoaderStatus holds for the console progress of a loading process.
 * It carries no state of its own; LoaderStatus keeps one shared instance.
 */
public final class ConsoleCache {

	public ConsoleCache() {
	}

}
