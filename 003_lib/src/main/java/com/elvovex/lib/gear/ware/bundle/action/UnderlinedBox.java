/*
 * Emoticon view that draws as its parent does, then adds a bar 3 units high along the bottom edge,
 * from y + height - 3 to y + height.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.emoticon.EmoticonView;

class UnderlinedBox extends EmoticonView {

	private final WareDetailPanel owner;
	
	UnderlinedBox(WareDetailPanel owner, int color) {
		super(color);
		this.owner = owner;
	}
	
	@Override
	public void draw(Painter g, int x, int y, int width, int height, long tick) {
		super.draw(g, x, y, width, height, tick);
		g.fillRect(x, y + height - 3, width, 3.0F, 0x50000000);
	}
	
}
