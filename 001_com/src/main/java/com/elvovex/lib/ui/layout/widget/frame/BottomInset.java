package com.elvovex.lib.ui.layout.widget.frame;

import com.elvovex.lib.ui.layout.BoundsProcessor;
import com.elvovex.lib.ui.layout.ProcessedLayout;

/**
 * The other three sides are fixed at 0 and final; subclasses supply only computeBottom.
 */
public abstract class BottomInset implements BoundsProcessor {

	@Override
	public final int computeLeft(ProcessedLayout layout) {
		return 0;
	}

	@Override
	public final int computeRight(ProcessedLayout layout) {
		return 0;
	}

	@Override
	public final int computeTop(ProcessedLayout layout) {
		return 0;
	}

	@Override
	public abstract int computeBottom(ProcessedLayout layout);

}
