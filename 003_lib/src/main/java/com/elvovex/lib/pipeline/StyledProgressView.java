package com.elvovex.lib.pipeline;

import com.elvovex.lib.app.ui.dropdown.Slider;
import com.elvovex.lib.app.ui.toolkit.spi.view.SliderModel;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

/**
 * The view (peer) of a slider holding a value, painted as a progress bar with a ProgressStyle:
 * the background over the whole component, and the bar over the fraction of the padded area
 * that the value (0 to 1) fills.
 */
public class StyledProgressView implements SliderModel {

	/**
	 * Lookup key that ties ProgressStyle to this view through the ViewFactory.
	 */
	public static final ComponentKey KEY = new ComponentKey();

	private final Insets padding;
	private final Point2 minimum;
	private final Surface backgroundView;
	private final Surface progressView;

	private Slider model;

	/**
	 * The factory must map KEY to a ProgressStyle, which ProgressStyle.getDirection provides.
	 */
	public StyledProgressView(ViewFactory factory) {
		this((ProgressStyle)factory.find(KEY));
	}

	public StyledProgressView(ProgressStyle style) {
		this.padding = style.padding;
		this.minimum = style.minimum;
		this.backgroundView = style.backgroundView;
		this.progressView = style.progressView;
	}

	/**
	 * The model is read on every draw and hit test, so it must be set before either.
	 */
	public void setModel(Slider model) {
		this.model = model;
	}

	@Override
	public int getMinWidth() {
		return minimum.getX();
	}

	@Override
	public int getMinWidth(int height) {
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		return minimum.getY();
	}

	@Override
	public int getMinHeight(int width) {
		return getMinHeight();
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	@Override
	public void onItemAction(Renderer renderer) {
		int width = model.getWidth();
		int height = model.getHeight();
		backgroundView.draw(renderer, 0, 0, width, height, renderer.getMillis());

		// the bar fills the padded area in proportion to the value, kept within 0 and 1
		int barWidth = width - padding.getLeft() - padding.getRight();
		int barHeight = height - padding.getTop() - padding.getBottom();
		int filled = MathUtil.round(MathUtil.clamp(model.getValue(), 0f, 1f) * barWidth);
		if (filled > 0 && barHeight > 0) {
			progressView.draw(renderer, padding.getLeft(), padding.getTop(), filled, barHeight, renderer.getMillis());
		}
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public void onLayoutChanged(Widget model) {
		setModel((Slider) model);
	}

}
