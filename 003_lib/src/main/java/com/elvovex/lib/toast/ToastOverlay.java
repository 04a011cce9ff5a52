/*
 * Backs a DefaultController widget with zero minimum size and no drawing, and answers cell-enabled
 * queries against that widget's size. The widget arrives through onLayoutChanged. isCellEnabled
 * reads the widget's size on every call, so a widget must be attached first.
 */
package com.elvovex.lib.toast;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.a.b.a.container.DefaultController;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.ui.toolkit.spi.Lookup;

public class ToastOverlay implements Lookup {

	public static final ComponentKey KEY = new ComponentKey();
	
	
	private DefaultController view;

	public ToastOverlay(ViewFactory factory) {
		// The object found under KEY must be a ToastOverlayFactory, or the cast throws
		// ClassCastException.
		this((ToastOverlayFactory)factory.find(KEY));
	}
	
	public ToastOverlay(ToastOverlayFactory factory) {
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		setView((DefaultController)widget);
	}

	// port data to view

	public void setView(DefaultController view) {
		this.view = view;
	}

	@Override
	public void setHighlight(Renderer renderer) {
		// does not use renderer
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// does not use renderer
	}
	
	@Override
	public int getMinWidth() {
		return 0;
	}

	@Override
	public int getMinWidth(int index) {
		return 0;
	}
	
	@Override
	public int getMinHeight() {
		return 0;
	}

	@Override
	public int getMinHeight(int index) {
		return 0;
	}

	@Override
	public boolean isCellEnabled(int row, int column) {
		// enabled only inside the bounds of the attached view
		return row >= 0 && column >= 0 && row < view.getWidth() && column < view.getHeight();
	}
	
}
