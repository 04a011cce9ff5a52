/*
 * A nine-patch key background whose height always comes from KeyboardManager.height, so initialize
 * must run before it is measured. Its column stride matches that height.
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;

class KeyboardFullPanel extends NinePatchAxisTiled {
	
	KeyboardFullPanel(TiledSurface patch, int left, int insideLeft, int insideRight, int right, int top, int insideTop, int insideBottom, int bottom) {
		super(patch, left, insideLeft, insideRight, right, top, insideTop, insideBottom, bottom);
	}
	
	@Override
	public int getHeight() {
		return KeyboardManager.height;
	}
	
	@Override
	public int getColumnStride(int y0) {
		return this.getHeight();
	}
	
}
