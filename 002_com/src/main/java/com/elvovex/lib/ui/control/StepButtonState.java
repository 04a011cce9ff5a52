package com.elvovex.lib.ui.control;

/**
 * A button can be in three basic states normal, rollover and pressed.
 */
public enum StepButtonState {

	NORMAL,
	ROLLOVER,
	PRESSED;

	private static final StepButtonState[] VALUES = StepButtonState.values();

}
