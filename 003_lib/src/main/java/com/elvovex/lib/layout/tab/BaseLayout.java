/*
 * Supplies a box style from a LayoutConfig. The insets answer the four padding getters, the bounds
 * point gives the minimum width and height, and the surface is drawn over the FramedBox passed to
 * onLayoutChanged. That box must be stored before onItemAction runs, because drawing reads its
 * width and height at draw time.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.FramedBox;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.core.gui.style.content.box.FrameState;

class BaseLayout implements FrameState {

	protected BaseLayout(LayoutConfig config) {
		this.spacing = config.spacing;
		this.bounds = config.bounds;
		this.view = config.view;
	}
	
	private final Insets spacing;
	private final Point2 bounds;
	private final Surface view;
	private FramedBox layout;

	public void setLayout(FramedBox layout) {
		this.layout = layout;
	}
	
	@Override
	public int getTop() {
		return spacing.getTop();
	}

	@Override
	public int getRight() {
		return spacing.getRight();
	}

	@Override
	public int getBottom() {
		return spacing.getBottom();
	}

	@Override
	public int getLeft() {
		return spacing.getLeft();
	}

	@Override
	public final int getMinWidth() {
		return bounds.getX();
	}

	/**
	 * The index is ignored, so every index reports the same minimum; getMinHeight(int) works the
	 * same way.
	 */
	@Override
	public final int getMinWidth(int index) {
		return getMinWidth();
	}

	@Override
	public final int getMinHeight() {
		return bounds.getY();
	}

	@Override
	public final int getMinHeight(int index) {
		return getMinHeight();
	}

	@Override
	public void onItemAction(Renderer at) {
		// draw the view across the whole box
		int x = 0;
		int y = 0;
		int width = layout.getWidth();
		int height = layout.getHeight();
		long time = at.getMillis();
		view.draw(at, x, y, width, height, time);
	}
	
	@Override
	public void setHighlight(Renderer at) {
		// ignore
	}

	@Override
	public void onLayoutChanged(Widget more) {
		// The widget is cast, so anything other than a FramedBox throws ClassCastException.
		setLayout((FramedBox) more);
	}

}
