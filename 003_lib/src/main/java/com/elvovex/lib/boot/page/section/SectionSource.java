/*
 * Page source built on sections: getPage, getPageAt and both input methods route to getSection or
 * getSectionAt, so implementers supply those two plus getPageRange.
 */
package com.elvovex.lib.boot.page.section;

import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.page.Page;
import com.elvovex.lib.boot.page.Pages;

public interface SectionSource extends Pages {

	public Section getSection();
	
	public Section getSectionAt(int offset);

	@Override
	public default Page getPageAt(int offset) {
		return getSectionAt(offset);
	}

	@Override
	public default Page getPage() {
		return getSection();
	}

	@Override
	public default ByteInput getInput(int part) {
		return getSectionAt(part);
	}

	@Override
	public default ByteInput getInput() {
		return getSection();
	}

}
