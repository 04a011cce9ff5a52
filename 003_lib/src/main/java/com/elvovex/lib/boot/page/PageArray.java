/*
 * Page list backed by a fixed array; getPage wraps any row, negatives included, with floorMod, so
 * row -1 of 4 pages gives 3.
 */
package com.elvovex.lib.boot.page;

import com.elvovex.lib.math.MathUtil;

public final class PageArray implements PageList {

	private final Pages[] pages;
	
	public PageArray(Pages[] pages) {
		this.pages = pages;
	}
	
	@Override
	public Pages getPage(final int row) {
		return pages[MathUtil.floorMod(row, pages.length)];
	}

	@Override
	public int size() {
		return pages.length;
	}

}
