/*
 * Fixes left, right and bottom padding at zero in final methods, so a subclass supplies only
 * computeTop.
 */
package com.elvovex.lib.ui.layout;

public abstract class AbstractBoundsProcessor implements BoundsProcessor {

	@Override
	public final int computeLeft(ProcessedLayout layout) {
		return 0;
	}

	@Override
	public final int computeRight(ProcessedLayout layout) {
		return 0;
	}

	@Override
	public final int computeBottom(ProcessedLayout layout) {
		return 0;
	}

	

	
}
