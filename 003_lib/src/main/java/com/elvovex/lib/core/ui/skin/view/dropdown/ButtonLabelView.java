/*
 * Draws a dropdown's current value as a text label over a background surface, with the box sized
 * from the text plus padding and raised to a minimum. Styling comes from a LabelStyle, either
 * passed in or looked up from a ViewFactory under KEY, and is copied into final fields at
 * construction. The ValueField is attached by onLayoutChanged or setValue and must be set before
 * setHighlight, which does all the drawing. onItemAction draws nothing, and the min-size methods
 * report 0.
 */
package com.elvovex.lib.core.ui.skin.view.dropdown;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.ValueField;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Placement;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.core.spi.view.Aligned;

public class ButtonLabelView implements Aligned {

	// search key
	public final static ComponentKey KEY = new ComponentKey();

	// reference to "owner"
	private ValueField value;

	// padding/minimum

	private final Insets padding;
	private final Point2 minimum;

	// text renderer / text properties

	private final TextRenderer textRenderer;
	private final int fontColor;
	private final KerningMode justifyX;
	private final KerningMode justifyY;

	// bitmap renderer

	private final Surface view;
	private final Placement placement;

	public ButtonLabelView(ViewFactory factory) {
		// Whatever the factory holds under KEY must be a LabelStyle, or construction fails with a
		// ClassCastException.
		this((LabelStyle) factory.find(KEY));
	}

	public ButtonLabelView(LabelStyle style) {
		this.padding = style.padding;
		this.minimum = style.minimum;
		this.textRenderer = style.font;
		this.fontColor = style.fontColor;
		this.justifyX = style.justifyX;
		this.justifyY = style.justifyY;
		this.view = style.view;
		this.placement = style.viewPlacing;
	}

	public void setValue(ValueField value) {
		this.value = value;
	}

	@Override
	public HorizontalAlignment getHorizontal() {
		return placement.getHorizontal().toHorizontalAlignment();
	}

	@Override
	public VerticalAlignment getVertical() {
		return placement.getVertical().toVerticalAlignment();
	}

	@Override
	public final int getMinWidth() {
		// background view should not influence sizing
		return 0;
	}

	@Override
	public final int getMinWidth(final int height) {
		// background view should not influence sizing
		return 0;
	}

	@Override
	public final int getMinHeight() {
		// background view should not influence sizing
		return 0;
	}

	@Override
	public final int getMinHeight(final int width) {
		// background view should not influence sizing
		return 0;
	}

	@Override
	public void onItemAction(final Renderer renderer) {
	}

	@Override
	public void setHighlight(final Renderer renderer) {
		// get property
		final CharSequence text = value.getText();

		// A null text draws nothing at all, not even the background surface.
		if (text != null) {
			// compute minimum size
			int textWidth = textRenderer.widthOf(text);
			final int textHeight = textRenderer.get();
			// Box size example: padding 5/5 and text width 40 give 50, which a minimum x of 60
			// raises to 60. The height is built the same way from the renderer's get() value.
			int w = padding.getLeft() + textWidth + padding.getRight();
			if (w < minimum.getX()) w = minimum.getX();
			int h = padding.getTop() + textHeight + padding.getBottom();
			if (h < minimum.getY()) h = minimum.getY();

			// compute view rendering
			final int x;
			final int y;

			// how is the view placed?
			switch (value.getFont()) {
			// The anchor x is the value's left edge, middle or right edge, as chosen by
			// value.getFont(). Any other case throws before anything is drawn.
			case LEFT:
				x = 0;
				break;
			case CENTER:
				x = value.getWidth() / 2;
				break;
			case RIGHT:
				x = value.getWidth();
				break;
			default:
				throw new RuntimeBootException("Placing not implemented: " + placement.getHorizontal());
			}
			// Centres the box on the anchor, shifted by the placement offset and
			// value.getFontFlags(). Value width 200 with CENTER, offset 0, flags 0 and w 60 gives
			// 100 - 30 = 70.
			final int correctedX = x + (placement.getOffsetX() - w / 2 + value.getFontFlags());
			// Only CENTRED is accepted; anything else throws after the position is computed but
			// before drawing.
			switch (justifyX) {
			case CENTRED:
				break;
			default:
				throw new RuntimeBootException("Justify not implemented: " + justifyX);
			}

			switch (value.getColor()) {
			case TOP:
				y = 0;
				break;
			case MIDDLE:
				y = value.getHeight() / 2;
				break;
			case BOTTOM:
				y = value.getHeight();
				break;
			default:
				throw new RuntimeBootException("Placing not implemented: " + placement.getVertical());
			}
			// Same centring on y: value.getColor() chooses top, middle or bottom, and
			// value.getColorFlags() adds to the placement offset.
			final int correctedY = y + (placement.getOffsetY() - h / 2 + value.getColorFlags());
			switch (justifyY) {
			case CENTRED:
				break;
			default:
				throw new RuntimeBootException("Justify not implemented: " + justifyY);
			}

			// draw the view defined rendering
			view.draw(renderer, correctedX, correctedY, w, h, renderer.getMillis());

			// draw text centred on top of the view
			final int textX = correctedX + padding.getLeft() + (w - textWidth - padding.getLeft() - padding.getRight()) / 2;
			// Text is centred in the box minus padding. With correctedX 70, w 60, padding 5/5 and
			// text width 40, textX is 70 + 5 + 5 = 80; textY works the same way with the text
			// height.
			final int textY = correctedY + padding.getTop() + (h - textHeight - padding.getTop() - padding.getBottom()) / 2;
			textRenderer.draw(renderer, text, fontColor, textX, textY, textWidth, textHeight, KerningMode.POPULAR, KerningMode.POPULAR);
		}
	}

	@Override
	public void onLayoutChanged(Widget model) {
		// The model is cast, so this view works only with ValueField widgets.
		setValue((ValueField) model);
	}

}
