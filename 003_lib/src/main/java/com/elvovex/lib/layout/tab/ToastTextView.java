/*
 * Draws a box from nine surfaces and writes one ellipsized line of text into its top edge, leaving
 * a gap in the top-centre surface around the text. Padding and minimum size come from the spec.
 * The text and size come from the TextBox model set by onLayoutChanged, so a model must be
 * attached before onItemAction runs. The fitted text is cached in layout and is only recomputed
 * when the model's text object or the box width changes.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.Justify;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.TextBox;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.core.gui.style.content.box.BoxState;

public class ToastTextView implements BoxState {

	public static final ComponentKey KEY = new ComponentKey();
	
	
	private final Insets padding;
	private final Point2 minimum;
	private final Surface viewTopLeft, viewTopCenter, viewTopRight;
	private final Surface viewMiddleLeft, viewMiddleCenter, viewMiddleRight;
	private final Surface viewBottomLeft, viewBottomCenter, viewBottomRight;

	private final TextRenderer font;
	private final int fontColor;
	private final KerningMode justify;
	private final Insets fontPadding;
	private final Spacing fontGapping;
	
	private TextBox model;
	/**
	 * Cached result of Justify.ellipsize. While it is null, no text is drawn and the top-centre
	 * piece spans the whole centre column.
	 */
	private CharSequence layout = null;
	private CharSequence text = null;
	/**
	 * Starts at Integer.MIN_VALUE so the first draw sees a changed width and fits the text.
	 */
	private int width = Integer.MIN_VALUE;
	
	
	public ToastTextView(ViewFactory factory) {
		// Requires find(KEY) to return a ToastTextSpec; any other type makes the cast throw
		// ClassCastException.
		this((ToastTextSpec)factory.find(KEY));
	}

	public ToastTextView(ToastTextSpec spec) {
		this.padding = spec.padding;
		this.minimum = spec.minimum;
		
		this.viewTopLeft = spec.viewTopLeft;
		this.viewTopCenter = spec.viewTopCenter;
		this.viewTopRight = spec.viewTopRight;
		this.viewMiddleLeft = spec.viewMiddleLeft;
		this.viewMiddleCenter = spec.viewMiddleCenter;
		this.viewMiddleRight = spec.viewMiddleRight;
		this.viewBottomLeft = spec.viewBottomLeft;
		this.viewBottomCenter = spec.viewBottomCenter;
		this.viewBottomRight = spec.viewBottomRight;

		this.font = spec.font;
		this.fontColor = spec.fontColor;
		this.justify = spec.justify;
		this.fontPadding = spec.fontPadding;
		this.fontGapping = spec.fontGapping;
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		// The widget must be a TextBox, or the cast throws.
		setModel((TextBox)widget);
	}

	// port data to view

	public void setModel(TextBox model) {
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
		final long time = renderer.getMillis();

		// determine sizes and coordinates
		final int wL = viewTopLeft.getWidth();
		final int wR = viewBottomRight.getWidth();
		// Example: w = 100 with 8-pixel left and right corners gives wC = 84, xC = 8 and xR = 92.
		// The row heights and positions below follow the same sums using heights.
		final int wC = w - wL - wR;
		final int xL = 0;
		final int xC = wL;
		final int xR = wL + wC;
		
		final int hT = viewTopLeft.getHeight();
		final int hB = viewBottomRight.getHeight();
		final int hC = h - hT - hB;
		final int yT = 0;
		final int yC = hT;
		final int yB = hT + hC;
		
		// draw all tiles except the top-center one
		viewTopLeft.draw(renderer, xL, yT, wL, hT, time);
		viewTopRight.draw(renderer, xR, yT, wR, hT, time);
		
		viewMiddleLeft.draw(renderer, xL, yC, wL, hC, time);
		viewMiddleCenter.draw(renderer, xC, yC, wC, hC, time);
		viewMiddleRight.draw(renderer, xR, yC, wR, hC, time);
		
		viewBottomLeft.draw(renderer, xL, yB, wL, hB, time);
		viewBottomCenter.draw(renderer, xC, yB, wC, hB, time);
		viewBottomRight.draw(renderer, xR, yB, wR, hB, time);

		// re-fit the text when text or width changed
		if (text != model.getText() || width != w) {
			text = model.getText();
			width = w;
			layout = Justify.ellipsize(font, text, w - this.fontPadding.getLeft() - this.fontPadding.getRight());
		}
		if (layout != null) {
			// measure
			final int textWidth = font.widthOf(this.layout);
			// The font's get() value is used as the line height.
			final int textHeight = font.get();
			
			// determine position
			final int textPos;
			// Example with w = 100, textWidth = 40, gap 4, left and right text padding 6: POPULAR
			// gives 6 + 4 = 10; POPULAR_OPPOSITE gives 100 - 40 - 6 - 4 = 50; CENTRED gives (100 -
			// 48) / 2 + 4 = 30. Any other mode throws.
			switch (justify) {
				case POPULAR: textPos = this.fontPadding.getLeft() + this.fontGapping.getValue(); break;
				case POPULAR_OPPOSITE: textPos = w - textWidth - this.fontPadding.getRight() - this.fontGapping.getValue(); break;
				case CENTRED: textPos = (w - (this.fontGapping.getValue() + textWidth + this.fontGapping.getValue())) / 2 + this.fontGapping.getValue(); break;
				default: throw new RuntimeBootException("Justify not implemented: " + justify);
			}
			
			// draw text on background
			final int textTop = this.fontPadding.getTop();
			this.font.draw(renderer, this.layout, fontColor, textPos, textTop, textWidth, textHeight, KerningMode.POPULAR, KerningMode.POPULAR);
			
			// draw missing top-center pieces
			viewTopCenter.draw(renderer, xC, yT, textPos - xC - this.fontGapping.getValue(), hT, time);
			final int secondPos = textPos + textWidth + this.fontGapping.getValue(); 
			viewTopCenter.draw(renderer, secondPos, yT, xR - secondPos, hT, time);
		}
		else {
			// draw top-center piece
			viewTopCenter.draw(renderer, xC, yT, wC, hT, time);
		}
	}

}
