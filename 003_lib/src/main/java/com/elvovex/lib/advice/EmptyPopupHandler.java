/*
 * Acts as a Wrappable that claims no space and draws nothing: every minimum size is zero, the
 * layout and render callbacks do nothing, and orientation is read from the owner's theme field on
 * each call.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.spi.view.Wrappable;
import com.elvovex.lib.gui.container.Widget;

class EmptyPopupHandler implements Wrappable {

	final IconTextView owner;
	
	public EmptyPopupHandler(IconTextView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onLayoutChanged(Widget params) {
	}

	@Override
	public Orientation getOrientation() {
		return owner.theme;
	}
	
	/**
	 * Final, so subclasses cannot report a nonzero size.
	 */
	@Override
	public final int getMinWidth() {
		return 0;
	}

	@Override
	public final int getMinWidth(int index) {
		return 0;
	}
	
	@Override
	public final int getMinHeight() {
		return 0;
	}

	@Override
	public final int getMinHeight(int index) {
		return 0;
	}

	@Override
	public void onItemAction(Renderer renderer) {
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}

}
