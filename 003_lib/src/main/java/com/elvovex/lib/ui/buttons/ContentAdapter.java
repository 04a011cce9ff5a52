/*
 * Context that ContainerPanel hands to its RootGroup, keeping a reference to that panel. Every
 * minimum width and height, with or without an index, is final and returns 0. The layout, item
 * action and highlight callbacks do nothing.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.gui.toolkit.api.Context;
import com.elvovex.lib.gui.container.Widget;

class ContentAdapter implements Context {

	final ContainerPanel owner;

	ContentAdapter(ContainerPanel c) {
		owner = c;
	}

	@Override
	public void onLayoutChanged(Widget w) {
	}

	@Override
	public final int getMinWidth() {
		return 0;
	}

	@Override
	public final int getMinWidth(int i) {
		return 0;
	}

	@Override
	public final int getMinHeight() {
		return 0;
	}

	@Override
	public final int getMinHeight(int i) {
		return 0;
	}

	@Override
	public void onItemAction(Renderer r) {
	}

	@Override
	public void setHighlight(Renderer r) {
	}

}
