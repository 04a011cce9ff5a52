/*
 * Margin layout that paints the screen's list nine-patch over its full size before drawing its
 * child; listBackground is set only once ItemListScreen.buildView has run.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.kit.ui.widget.base.Element;
import com.elvovex.lib.a.b.a.a.a.layout.MarginLayout2;

class ImagePanel extends MarginLayout2 {

	final ItemListScreen screen;
	
	ImagePanel(final ItemListScreen screen, Element child, int top, int right, int bottom, int left) {
		super(child, top, right, bottom, left);
		this.screen = screen;
	}
	
	@Override
	public void draw(TimedSource canvas) {
		this.screen.listBackground.draw(canvas, 0, 0, this.getWidth(), this.getHeight());
		super.draw(canvas);
	}
}
