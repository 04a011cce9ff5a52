package com.elvovex.lib.ui.layout.widget.container;

import com.elvovex.lib.ui.layout.Size;

/**
 * A width read again on every update, for a spacer in a row; the height is fixed at 0.
 */
public abstract class IntSource implements Size {

	/**
	 * Returns the current width.
	 */
	public abstract int getValue();

	@Override
	public final int getWidth() {
		return getValue();
	}

	@Override
	public final int getHeight() {
		return 0;
	}

}
