/*
 * Reports zero padding on all four sides for any layout, and ProcessedLayout uses it when no
 * processor is given.
 */
package com.elvovex.lib.ui.layout;

class ZeroProcessor implements BoundsProcessor {

	@Override
	public int computeLeft(ProcessedLayout layout) {
		return 0;
	}

	@Override
	public int computeRight(ProcessedLayout layout) {
		return 0;
	}

	@Override
	public int computeTop(ProcessedLayout layout) {
		return 0;
	}

	@Override
	public int computeBottom(ProcessedLayout layout) {
		return 0;
	}

	}
