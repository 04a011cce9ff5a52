package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.gui.toolkit.source.ListSource;
import com.elvovex.lib.ui.layout.RootGroup;

/**
 * List source with no items; every query returns zero and the draw hooks do nothing.
 */
class ContentAdapter implements ListSource<RootGroup> {

	final ContainerPanel owner;

	ContentAdapter(ContainerPanel c) {
		owner = c;
	}

	@Override
	public void onLayoutChanged(RootGroup w) {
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
