package com.elvovex.lib.app.ui.dropdown;

/**
 * Defines the push button state.
 */
public enum PushState {

	NORM,
	ROLL,
	PUSH;
	
	/**
	 * The cached array is shared, so callers must not change it.
	 */
	private static final PushState[] ALL = values();
	
	public static PushState[] getValues() {
		return ALL;
	}

	
}
