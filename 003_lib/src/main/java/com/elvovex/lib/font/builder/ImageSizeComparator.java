/*
 * Sorts CharWidths objects by descending top, then by descending left, through a raw Comparator.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.a.e.text.CharWidths;

import java.util.Comparator;

class ImageSizeComparator implements Comparator {

	
	final FontGenerator owner;
	
	ImageSizeComparator(final FontGenerator owner) {
		this.owner = owner;
	}
	
	/**
	 * A larger top sorts first, e.g. tops 5 and 3 give -1. Only equal tops fall through to
	 * comparing left, and equal top and left give 0.
	 */
	int compareSizes(CharWidths first, CharWidths second) {
		// decreasing top is first order
		if (first.getTop() > second.getTop()) {
			return -1;
		} else if (first.getTop() < second.getTop()) {
			return 1;
			// decreasing left is 2nd order
		} else if (first.getLeft() > second.getLeft()) {
			return -1;
		} else if (first.getLeft() < second.getLeft()) {
			return 1;
		}
		// equal
		return 0;
	}

	@Override
	public int compare(Object o1, Object o2) {
		// Both arguments are cast, so an element that is not a CharWidths throws
		// ClassCastException.
		return compareSizes((CharWidths)o1, (CharWidths)o2);
	}

}
