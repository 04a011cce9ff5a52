package com.elvovex.lib.scroll;

/**
 * Wrapping if the current width is at least this minimum width.
 */
public final class MinSizeWrap implements WrapRule {

	private final int minSize;

	public MinSizeWrap(int minSize) {
		// The minimum is kept as given; zero or a negative value always wraps.
		this.minSize = minSize;
	}

	@Override
	public boolean shouldWrap(FlexLayout layout) {
		// Uses the layout's own width from the last layout; before the first layout this is
		// whatever the component reports.
		return layout.getWidth() >= minSize;
	}

}
