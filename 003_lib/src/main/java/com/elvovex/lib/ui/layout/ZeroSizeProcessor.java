/*
 * Reports zero for both sizes, so SizedLayout2 falls back to its window model's minimums.
 */
package com.elvovex.lib.ui.layout;

/**
 * Always simply the minimum size.
 */
class ZeroSizeProcessor implements SizeProcessor {
	
	@Override
	public int getWidth(SizedLayout2 widget) {
		return 0;
	}


	@Override
	public int getHeight(SizedLayout2 widget) {
		return 0;
	}

}
