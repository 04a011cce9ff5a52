package com.elvovex.lib.bidi;

/**
 * Holds the default direction of text input (the user's bidi input setting).
 */
public final class DefaultDirectionHolder {

	private static TextDirection defaultDirection = BidiCategory.DEFAULT_DIRECTION;

	private DefaultDirectionHolder() {
	}

	/**
	 * Returns the default direction of text input.
	 */
	public static TextDirection getDefaultDirection() {
		return defaultDirection;
	}

	/**
	 * Sets the default direction of text input; null restores the default (left to right).
	 */
	public static void setDefaultDirection(TextDirection direction) {
		defaultDirection = (direction != null) ? direction : BidiCategory.DEFAULT_DIRECTION;
	}
}
