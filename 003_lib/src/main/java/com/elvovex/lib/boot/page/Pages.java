/*
 * Source of pages as a whole, by byte range or by part; the input methods default to the whole
 * page and the part's page.
 */
package com.elvovex.lib.boot.page;

import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Handle;

public interface Pages extends Handle {

	public Page getPage();
	
	public Page getPageRange(long begin, long end);
	
	public Page getPageAt(int part);

	@Override
	public default ByteInput getInput(int part) {
		return getPageAt(part);
	}

	@Override
	public default ByteInput getInput() {
		return getPage();
	}

}
