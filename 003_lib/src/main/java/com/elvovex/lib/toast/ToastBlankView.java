/*
 * Fills a composite container slot with a view that holds no data, draws nothing and asks for no
 * space: every minimum-size method returns zero. Its factory constructor still looks up a
 * ToastBlankViewFactory under KEY, and the second constructor accepts it without reading anything.
 */
package com.elvovex.lib.toast;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.a.b.a.container.CompositeView;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.core.ui.toolkit.spi.CompositeHost;

public class ToastBlankView implements CompositeHost {

	public static final ComponentKey KEY = new ComponentKey();
	
	
	public ToastBlankView(ViewFactory factory) {
		// Throws ClassCastException if the object found under KEY is not a ToastBlankViewFactory.
		this((ToastBlankViewFactory)factory.find(KEY));
	}
	
	public ToastBlankView(ToastBlankViewFactory factory) {
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The cast still requires the widget to be a CompositeView, even though setView keeps
		// nothing.
		setView((CompositeView)widget);
	}

	// port data to view

	public void setView(CompositeView view) {
		// do nothing, as no data model exists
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
	
}
