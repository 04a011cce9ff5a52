/*
 * Supplies fixed padding and a fixed minimum size to the layout, and paints one surface across a
 * padded box. The spec's values are copied at construction. onLayoutChanged then stores the widget
 * as the model, and onItemAction reads the model's current width and height on every draw, so a
 * widget must be attached before the first draw.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.PaddedBox;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.core.ui.toolkit.spi.state.Padding;

public class ToastPaddingView implements Padding {

	public static final ComponentKey KEY = new ComponentKey();
	
	
	private final Insets padding;
	private final Point2 minimum;
	private final Surface view;
	
	/**
	 * Null until onLayoutChanged or setHighlight(PaddedBox) runs; onItemAction dereferences it.
	 */
	private PaddedBox model;
	
	public ToastPaddingView(ViewFactory factory) {
		// Casts whatever find returns for KEY, so the factory must hold a ToastPaddingSpec under
		// this key or the cast throws ClassCastException.
		this((ToastPaddingSpec)factory.find(KEY));
	}

	public ToastPaddingView(ToastPaddingSpec spec) {
		this.padding = spec.padding;
		this.minimum = spec.minimum;
		this.view = spec.view;
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a PaddedBox, or the cast throws.
		setHighlight((PaddedBox)widget);
	}

	// port data to view

	public void setHighlight(PaddedBox model) {
		this.model = model;
	}

	@Override
	public int getLeft() {
		return padding.getLeft();
	}

	@Override
	public int getRight() {
		return padding.getRight();
	}

	@Override
	public int getTop() {
		return padding.getTop();
	}

	@Override
	public int getBottom() {
		return padding.getBottom();
	}


	// port drawing to view

	@Override
	public final int getMinWidth() {
		return minimum.getX();
	}

	@Override
	public final int getMinWidth(int index) {
		// The index is ignored: every index gets the single minimum width from the spec.
		return getMinWidth();
	}

	@Override
	public final int getMinHeight() {
		return minimum.getY();
	}

	@Override
	public final int getMinHeight(int index) {
		return getMinHeight();
	}

	@Override
	public void setHighlight(Renderer renderer) {
		// does not use renderer
	}
	
	@Override
	public void onItemAction(Renderer renderer) {
		final int w = model.getWidth();
		final int h = model.getHeight();
		// The renderer's clock is passed as the time argument of the surface's draw call.
		final long time = renderer.getMillis();
		
		// draw the view over the whole area
		view.draw(renderer, 0, 0, w, h, time);
	}

}
