/*
 * GroupModel that ContainerPanel hands to its CrossFadeView, keeping a reference to that panel.
 * Every minimum width and height, with or without an index, is final and returns 0. The layout,
 * item action and highlight callbacks do nothing.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.view.toolkit.model.GroupModel;
import com.elvovex.lib.gui.container.Widget;

class ContainerListener implements GroupModel {

	final ContainerPanel owner;

	ContainerListener(ContainerPanel o) {
		owner = o;
	}

	@Override
	public void onLayoutChanged(Widget layer) {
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
