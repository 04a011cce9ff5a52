/*
 * Presents a page list as one page source by passing every page request to the entry at index,
 * which the constructor fixes at 0. The results are returned unchanged, since wrap returns its
 * argument. toString instead lists every entry in the list, one per line.
 */
package com.elvovex.lib.boot.page;

import com.elvovex.lib.boot.handle.ByteInput;

public final class PageCursor implements Pages {

	private final PageList source;
	private final int index;
 
	public PageCursor(PageList source) {
		this.source = source;
		this.index = 0;
	}
	
	@Override
	public Page getPage() {
		return wrap(source.getPage(index).getPage());
	}

	@Override
	public Page getPageRange(long begin, long end) {
		return wrap(source.getPage(index).getPageRange(begin, end));
	}
	
	@Override
	public Page getPageAt(int part) {
		return wrap(source.getPage(index).getPageAt(part));
	}
	
	private Page wrap(final Page page) {
		return page;
	}
	
	@Override
	public String toString() {
		String result = "";
		for (int i = 0; i < source.size(); i++) {
			result += source.getPage(i).toString() + '\n';
		}
		return result;
	}
	
	@Override
	public ByteInput getInput(int part) {
		return getPageAt(part);
	}

	@Override
	public ByteInput getInput() {
		return getPage();
	}

}
