/*
 * Gives a row of menu items a fixed minimum size, the parent's panel minimum point capped by its
 * panel maximum bounds, ignoring the offered width or height, and reports a vertical orientation;
 * it keeps no model and draws nothing.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.buttons.ItemRow;
import com.elvovex.lib.ui.layout2.LayoutItem;
import com.elvovex.lib.a.e.layout.Orientation;

public class VerticalSizing implements LayoutItem {
	
	final ButtonBar parent;
	
	public VerticalSizing(final ButtonBar parent) {
		this.parent = parent;
	}
	
	/**
	 * The row is accepted but not stored, since sizing depends only on the parent.
	 */
	public void setModel(final ItemRow row) {
	}

	@Override
	public void onLayoutChanged(final Widget row) {
		// The widget must be an ItemRow, or the cast throws ClassCastException.
		setModel((ItemRow) row);
	}

	@Override
	public int getMinWidth() {
		// Example: minimum X 300 with maximum width 250 gives 250.
		int width = parent.panelMinimum.getX();
		if (width > parent.panelMaximum.getWidth()) {
			width = parent.panelMaximum.getWidth();
		}
		return width;
	}

	@Override
	public int getMinWidth(int height) {
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		int height = parent.panelMinimum.getY();
		if (height > parent.panelMaximum.getHeight()) {
			height = parent.panelMaximum.getHeight();
		}
		return height;
	}

	@Override
	public int getMinHeight(int width) {
		return getMinHeight();
	}

	@Override
	public void onItemAction(final Renderer gc) {
	}

    @Override
    public Orientation getPosition() {
        return Orientation.VERTICAL;
    }

    @Override
    public void setHighlight(Renderer gc) {
    }

}
