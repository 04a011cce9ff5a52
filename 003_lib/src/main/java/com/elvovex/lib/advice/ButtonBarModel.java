package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.app.ui.toolkit.skin.model.view.Formatter;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

/**
 * The model (peer) of an edit box, styled by a ButtonBarLayout. The box itself paints nothing:
 * its row of buttons and its value label are painted by the views that read this owner's
 * settings (ButtonBarPane for the row, ButtonLabelPainter for the label).
 */
public class ButtonBarModel implements Formatter {

	/**
	 * Lookup key that ties ButtonBarLayout to this model through the ViewFactory.
	 */
	public static final ComponentKey KEY = new ComponentKey();

	// the box
	final Orientation orientation;
	final Insets padding;
	final Point2 minimum;
	final Bounds maximum;

	// the value label, as ButtonLabelPainter reads it
	final Insets insets;
	final Bounds bounds;
	final Surface background;
	final TextRenderer textRenderer;
	final int font;
	final KerningMode justifyX;
	final KerningMode justifyY;

	private Widget model;

	/**
	 * The factory must map KEY to a ButtonBarLayout, which ButtonBarLayout.getDirection provides.
	 */
	public ButtonBarModel(ViewFactory factory) {
		this((ButtonBarLayout)factory.find(KEY));
	}

	public ButtonBarModel(ButtonBarLayout style) {
		this.orientation = style.orientation;
		this.padding = style.padding;
		this.minimum = style.minimum;
		this.maximum = style.maximum;

		this.insets = style.labelPadding;
		this.bounds = style.labelMaximum;
		this.background = style.labelView;
		this.textRenderer = style.labelFont;
		this.font = style.labelFontColor;
		this.justifyX = style.labelJustifyX;
		this.justifyY = style.labelJustifyY;
	}

	/**
	 * The box's minimum size is the floor of its preferred size.
	 */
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

	/**
	 * Hit test against the edit box's bounds; the box must be set first.
	 */
	@Override
	public boolean isCellEnabled(int x, int y) {
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// nothing: the row and the label paint the box
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public void onLayoutChanged(Widget model) {
		this.model = model;
	}

}
