/*
 * Sizes and draws a TextBox label as an indicator image beside optional text, over a background
 * stretched to the item size. Style values come from a LabelStyle, looked up in the ViewFactory by
 * KEY or passed in directly. The measured text width is cached between frames and measured again
 * only when the text reference or item width changes. The model must be set before sizing or
 * drawing, and without text only the indicator is placed.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.bidi.TextDirection;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.core.spi.view.Labelled;
import com.elvovex.lib.math.MathUtil;

public class LabelRenderer implements Labelled {

	/**
	 * The same key is returned by LabelStyle.getDirection, which lets ViewFactory.find hand this
	 * renderer its style.
	 */
	public final static ComponentKey KEY = new ComponentKey();

	private TextBox model;

	private final Insets padding;
	private final Spacing gapping;
	private TextRenderer font;
	private int color;
	private KerningMode justifyX;
	private KerningMode justifyY;
	private final Surface indicator;
	private final Surface background;

	private CharSequence text = null;
	/**
	 * -1 forces a measurement on the first frame, since an item width is not expected to be -1.
	 */
	private int cachedLength = -1;
	private int textWidth;

	public LabelRenderer(ViewFactory view) {
		this((LabelStyle) view.find(KEY));
	}

	public LabelRenderer(LabelStyle data) {
		this.padding = data.padding;
		this.gapping = data.gapping;
		this.font = data.font;
		this.color = data.fontColor;
		this.justifyX = data.justifyX;
		this.justifyY = data.justifyY;
		this.indicator = data.indication;
		this.background = data.background;
	}

	public void setModel(TextBox model) {
		this.model = model;
	}

	@Override
	public int getMinWidth() {
		// Example: padding 4/4, indicator 16, gap 4, text 60 gives 88; without text the gap is
		// dropped too.
		if (this.model.getText() != null) {
			return padding.getLeft() +
					this.indicator.getWidth() + this.gapping.getValue() +
					this.font.widthOf(this.model.getText()) +
					padding.getRight();
		}
		else {
			return padding.getLeft() +
					this.indicator.getWidth() +
					padding.getRight();
		}
	}

	@Override
	public int getMinWidth(int position) {
		if (this.model.getText() != null) {
			// The position is passed to the indicator's row stride and to the font measurement
			// instead of using their plain widths.
			return padding.getLeft() +
					this.indicator.getRowStride(position) + this.gapping.getValue() +
					this.font.widthOf(this.model.getText(), position) +
					padding.getRight();
		}
		else {
			return padding.getLeft() +
					this.indicator.getRowStride(position) +
					padding.getRight();
		}
	}

	@Override
	public int getMinHeight() {
		if (this.model.getText() != null) {
			int lines = font.lineCount(this.model.getText());
			int indicatorHeight = this.indicator.getHeight();
			// The indicator and the text sit side by side, so the taller of the line count and the
			// indicator height counts.
			return padding.getTop() + MathUtil.max(lines, indicatorHeight) + padding.getBottom();
		}
		else {
			return padding.getTop() + this.indicator.getHeight() + padding.getBottom();
		}
	}

	@Override
	public int getMinHeight(int position) {
		if (this.model.getText() != null) {
			// the text gets the width left over by the indicator and the gap
			int originalWidth = position - gapping.getValue() - indicator.getWidth();
			int lines = font.lineCount(this.model.getText(), originalWidth);
			int indicatorWidth = indicator.getColumnStride(position);
			return padding.getTop() + MathUtil.max(lines, indicatorWidth) + padding.getBottom();
		}
		else {
			return padding.getTop() + this.indicator.getColumnStride(position) + padding.getBottom();
		}
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		// A label has no enabled cells, so no coordinate is ever accepted.
		return false;
	}

	@Override
	public void onItemAction(Renderer renderer) {
		int width = this.model.getWidth();
		int height = this.model.getHeight();
		// The background is drawn first so that the text and indicator paint over it.
		this.background.draw(renderer, 0, 0, width, height, renderer.getMillis());

		CharSequence newText = this.model.getText();
		if (newText != null) {
			// An identity comparison: a new CharSequence with equal content still triggers
			// measuring again.
			if ((this.text != newText) || (this.cachedLength != width)) {
				this.text = newText;
				this.cachedLength = width;
				this.textWidth = this.font.widthOf(this.text);
			}

			// draw text using proper justification
			int initialX;
			switch (this.justifyX) {
				case CENTRED:
					// Centres the whole indicator, gap and text group. Example: width 120,
					// indicator 16, gap 4, text 60 gives 20.
					initialX = (width - (this.indicator.getWidth() + this.gapping.getValue() + this.textWidth)) / 2;
					break;

				default:
					// Other justifications are centred the same way, with a warning logged every
					// frame.
					initialX = (width - (this.indicator.getWidth() + this.gapping.getValue() + this.textWidth)) / 2;
					Log.warn("Justify not implemented: " + this.justifyX);
			}

			// For left-to-right text the indicator comes first and the text follows after the gap;
			// otherwise the order flips.
			if (TextDirection.detect(newText) == TextDirection.L2R) {
				this.font.draw(renderer, this.text, this.color, initialX + this.indicator.getWidth() + this.gapping.getValue(), 0, this.textWidth, height, this.justifyX, this.justifyY);
				this.indicator.draw(renderer, initialX, (height - this.indicator.getHeight()) / 2, renderer.getMillis());
			}
			else {
				// right-to-left: indicator goes after the text
				this.font.draw(renderer, this.text, this.color, initialX, 0, this.textWidth, height, this.justifyX, this.justifyY);
				this.indicator.draw(renderer, initialX + this.textWidth + this.gapping.getValue(), (height - this.indicator.getHeight()) / 2, renderer.getMillis());
			}
		}
		else {
			// draw indicator only, centered
			this.indicator.draw(renderer, (width - this.indicator.getWidth()) / 2, (height - this.indicator.getHeight()) / 2, renderer.getMillis());
		}
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a TextBox, or the cast throws ClassCastException.
		setModel((TextBox) widget);
	}
}
