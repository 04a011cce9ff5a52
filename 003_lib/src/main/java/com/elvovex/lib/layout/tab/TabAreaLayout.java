package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.RadioGroupLayer;
import com.elvovex.lib.base.gui.toolkit.style.control.GroupStyle;

public class TabAreaLayout implements GroupStyle {

	public TabAreaLayout(TabArea tabArea) {
		this.tabArea = tabArea;
	}
	
	final TabArea tabArea;
	private RadioGroupLayer tabBar;

	public void setTabBar(RadioGroupLayer tabBar) {
		this.tabBar = tabBar;
	}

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
	public void refresh() {
		// overlap between neighbouring tabs (narrow bars use their own value)
		int count = tabBar.getChildCount();
		// When the bar is no wider than bottomGap the narrow overlap topGap is used, and otherwise
		// gap is used.
		int displacement = (tabBar.getWidth() <= tabArea.bottomGap) ? tabArea.topGap : tabArea.gap;
		
		// calculate and set bounds for each tab item
		for (int i = 0; i < count; i++) {
			// Tabs step by the width minus the overlap, so width 80, overlap 10 and leftGap 5
			// place tabs at 5, 75 and 145.
			int x = tabArea.leftGap + i * (tabArea.size.getX() - displacement);
			int y = 0;
			// Each tab is widened by the overlap, so neighbouring tabs share a strip 2 *
			// displacement wide, which is 20 pixels here.
			int width = tabArea.size.getX() + displacement;
			// rightGap extends each tab below the row height, so the tabs reach down over the
			// content frame.
			int height = tabArea.size.getY() + tabArea.rightGap;
			
			// set the bounds
			tabBar.getChild(i).setBounds(x, y, width, height);
		}
	}

	@Override
	public void onItemAction(Renderer at) {
		// ignore
	}

	@Override
	public void setHighlight(Renderer at) {
		// ignore
	}

	@Override
	public void onLayoutChanged(Widget tabBar) {
		// The widget passed in must be a RadioGroupLayer, and it must be set before refresh
		// runs.
		setTabBar((RadioGroupLayer) tabBar);
	}

}
