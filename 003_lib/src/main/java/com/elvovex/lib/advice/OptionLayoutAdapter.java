/*
 * Adapts a ListCellView to the Orientable interface. The orientation is read from the wrapped
 * layout's viewport field, each minimum width and height is 0 for any index, and the item-action
 * and highlight callbacks are empty.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.core.spi.view.Orientable;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.HandleList;

/**
 * Option layout adapter.
 */
public class OptionLayoutAdapter implements Orientable {

	final ListCellView layout;
	
	public OptionLayoutAdapter(ListCellView layout) {
		this.layout = layout;		
	}
	
	@Override
	public Orientation getOrientation() {
		return this.layout.viewport;
	}	
	
	public void onUpdate(HandleList list) {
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
	public void onItemAction(Renderer renderer) {
	}
	
	@Override
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The cast throws ClassCastException for any widget that is not a HandleList. onUpdate is
		// empty but not final, so a subclass can override it to react here.
		this.onUpdate((HandleList) widget);
	}	
}
