/*
 * Linker that is never active, reports color 0 and no underline, and ignores every link call.
 */
package com.elvovex.lib.a.h.c.markup;

class NullLinker implements Linker {

	@Override
	public boolean isActive() {
		return false;
	}

	@Override
	public int getColor() {
		return 0;
	}

	@Override
	public boolean isUnderlined() {
		return false;
	}

	@Override
	public void link(String url, boolean underline, int color, int start, int length) {
		// do nothing
	}

}
