/*
 * Pairs a page source with a part index and creates writers for it.
 */
package com.elvovex.lib.boot.page.write;

import com.elvovex.lib.boot.page.Pages;

public final class PageHandle {

	private final Pages source;
	final int index;
	
	public PageHandle(Pages source, int offset) {
		this.source = source;
		this.index = offset;
	}

	public PageWriter createWriter(Long offset) {
		// A null offset writes to the whole page; otherwise the range that starts and ends at that
		// offset is requested.
		return new PageWriter(this, offset != null ? source.getPageRange(offset, offset) : source.getPage());
	}
	
	@Override
	public String toString() {
		return source != null ? source.toString() : "<null>";
	}
	
}
