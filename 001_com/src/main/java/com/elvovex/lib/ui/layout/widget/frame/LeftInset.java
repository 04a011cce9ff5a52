package com.elvovex.lib.ui.layout.widget.frame;

import com.elvovex.lib.ui.layout.BoundsProcessor;
import com.elvovex.lib.ui.layout.ProcessedLayout;

/**
 * The other three sides are fixed at 0 and final; subclasses supply only computeLeft.
 */
public abstract class LeftInset implements BoundsProcessor {

	@Override
	public abstract int computeLeft(ProcessedLayout layout);

	@Override
	public final int computeRight(ProcessedLayout layout) {
		return 0;
	}

	@Override
	public final int computeTop(ProcessedLayout layout) {
		return 0;
	}

	@Override
	public final int computeBottom(ProcessedLayout layout) {
		return 0;
	}

}
