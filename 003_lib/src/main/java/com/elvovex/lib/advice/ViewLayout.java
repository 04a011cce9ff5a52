/*
 * Paints a Slider3's track as one stretched image: a horizontal view stretched to the model's
 * width minus padding, or a vertical view stretched to its height, chosen by the model's
 * orientation. Images and paddings come from a ViewLayoutSpec registered under LAYOUT_KEY, and the
 * model must be set before measuring or painting.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.core.gui.toolkit.spi.view.ViewPanel;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;

/**
 * The ViewLayout draws a horizontal or a vertical view image depending on the orientation of its model.
 *
 */
public class ViewLayout implements ViewPanel {

	/**
	 * The lookup key that ViewLayoutSpec.getDirection returns, which pairs the spec with this view
	 * in a ViewFactory.
	 */
	public final static ComponentKey LAYOUT_KEY = new ComponentKey();

	private Slider3 model;

	private final Surface horizontalView;
	private final Insets horizontalPadding;
	private final Surface verticalView;
	private final Insets verticalPadding;

	public ViewLayout(ViewFactory factory) {
		// Assumes the factory holds a ViewLayoutSpec under LAYOUT_KEY; any other type fails the
		// cast.
		this((ViewLayoutSpec) factory.find(LAYOUT_KEY));
	}

	public ViewLayout(ViewLayoutSpec spec) {
		horizontalView = spec.horizontalView;
		horizontalPadding = spec.horizontalPadding;
		verticalView = spec.verticalView;
		verticalPadding = spec.verticalPadding;
	}

	public void setModel(Slider3 model) {
		this.model = model;
	}

	@Override
	public int getMinWidth() {
		// A horizontal track stretches along its width, so only the padding counts there. A
		// vertical track adds its fixed image width; for example, 2 + 8 + 2 = 12.
		if (model.getOrientation() == Orientation.HORIZONTAL) {
			return horizontalPadding.getLeft() + horizontalPadding.getRight();
		}
		else {
			return verticalPadding.getLeft() + verticalView.getWidth() + verticalPadding.getRight();
		}
	}

	@Override
	public int getMinWidth(int index) {
		// always the plain minimum width
		return this.getMinWidth();
	}

	@Override
	public int getMinHeight() {
		// A horizontal track adds its fixed image height, while a vertical track stretches,
		// leaving only the padding.
		if (model.getOrientation() == Orientation.HORIZONTAL) {
			return horizontalPadding.getTop() + horizontalView.getHeight() + horizontalPadding.getBottom();
		}
		else {
			return verticalPadding.getTop() + verticalPadding.getBottom();
		}
	}

	@Override
	public int getMinHeight(int index) {
		// always the plain minimum height
		return this.getMinHeight();
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		// The track exposes no clickable cells at any point.
		return false;
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// draw image
		if (model.getOrientation() == Orientation.HORIZONTAL) {
			// horizontal
			horizontalView.draw(renderer, horizontalPadding.getLeft(), horizontalPadding.getTop(),
					model.getWidth() - horizontalPadding.getLeft() - horizontalPadding.getRight(),
					horizontalView.getHeight(), renderer.getMillis());
		}
		else {
			// vertical
			verticalView.draw(renderer, verticalPadding.getLeft(), verticalPadding.getTop(),
					verticalView.getWidth(),
					model.getHeight() - verticalPadding.getTop() - verticalPadding.getBottom(), renderer.getMillis());
		}
	}
	
	@Override
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public void onLayoutChanged(Widget layout) {
		this.setModel((Slider3) layout);
	}

}
