/*
 * A weighted linear layout that holds a handle bar's items, reports the bar's parent as its own,
 * and marks each item as first, inner or last.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Parent;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.spi.view.Orientable;

public final class HandleList extends WeightedLinearLayout {

	final HandleBar bar;
	
	HandleList(Orientable model, HandleBar bar, int weightSum) {
		super(model, model.getOrientation(), weightSum);
		
		this.bar = bar;
	}
	
	@Override
	public Parent getParent() {
		// update to proper parent
		return bar.getParent();
	}
	
	// init

	@Override
	public void setLayer(Toolkit toolkit) {
    	// Orientation comes from the bar's current view, so the bar must be rebound first.
    	setLayer(toolkit, bar.getView().getDirection());
	}

	// support
	
	@Override
	public int indexOf(Component child) {
		// enhance visibility
		return super.indexOf(child);
	}
	
	/**
	 * Three items get 0, 1 and 2; two get 0 and 2; a single item gets only 0, never 2.
	 */
	final void markPositions() {
		// 0 = first, 1 = inner, 2 = last
		for (int i = 0; i < getChildCount(); i++) {
			HandleItem item = (HandleItem)getChild(i);
			if (i == 0) item.position = 0;
			else if (i < getChildCount() - 1) item.position = 1;
			else item.position = 2;
		}
	}

}
