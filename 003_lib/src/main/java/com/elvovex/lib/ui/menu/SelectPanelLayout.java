/*
 * Lays out a SelectPanel's options as a vertical stack whose minimum size is the panel minimum
 * capped by the panel maximum. setRow, onItemAction and setHighlight do nothing.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.buttons.MenuRow;
import com.elvovex.lib.ui.layout2.FrameItem;

public class SelectPanelLayout implements FrameItem {
	
	// members
	
	final SelectPanel panel;
	
	public SelectPanelLayout(SelectPanel panel) {
		this.panel = panel;
	}
	
	// methods
	
	public void setRow(MenuRow row) {
	}	

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a MenuRow, or the cast throws ClassCastException.
		setRow((MenuRow) widget);
	}

	@Override
	public Orientation getSize() {
		return Orientation.VERTICAL;
	}

	@Override
	public int getMinWidth() {
		// Example: minimum x 300 with maximum width 250 reports 250; a minimum of 200 stays 200.
		int w = panel.panelMinimum.getX();
		if (w > panel.panelMaximum.getWidth()) w = panel.panelMaximum.getWidth();
		return w;
	}

	@Override
	public int getMinWidth(int i) {
		// The index is ignored.
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		int h = panel.panelMinimum.getY();
		// Height is capped the same way by the maximum's height.
		if (h > panel.panelMaximum.getHeight()) h = panel.panelMaximum.getHeight();
		return h;
	}

	@Override
	public int getMinHeight(int i) {
		return getMinHeight();
	}
	
	@Override
	public void onItemAction(Renderer renderer) {
	}
	
	@Override
	public void setHighlight(Renderer renderer) {
	}	

}
