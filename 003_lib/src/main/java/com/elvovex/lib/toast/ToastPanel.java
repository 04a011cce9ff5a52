/*
 * Backs an AbstractController widget with zero minimum size and no drawing, and answers
 * cell-enabled queries against that widget's size. onLayoutChanged stores the widget.
 * isCellEnabled reads its width and height on every call, so a widget must be set before any
 * query.
 */
package com.elvovex.lib.toast;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.ui.toolkit.spi.Settings;

public class ToastPanel implements Settings {

	public static final ComponentKey KEY = new ComponentKey();
	
	
	private AbstractController view;

	public ToastPanel(ViewFactory factory) {
		// The object found under KEY must be a ToastPanelFactory, or the cast throws
		// ClassCastException.
		this((ToastPanelFactory)factory.find(KEY));
	}
	
	public ToastPanel(ToastPanelFactory factory) {
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be an AbstractController, or the cast throws.
		setView((AbstractController)widget);
	}

	// port data to view

	public void setView(AbstractController view) {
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
