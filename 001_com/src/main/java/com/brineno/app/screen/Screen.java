package com.brineno.app.screen;

/** Indicates the current screen. */
public enum Screen {
	
	HOME,

	EDIT, EDIT_INSPECT;

	/**
	 * Cached copy of values(), so it isn't copied again on each use.
	 */
	private final static Screen[] VALUES = values();

}
