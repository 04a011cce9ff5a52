/*
 * Draws a TextFieldBase model's text with padding, font, color and justification copied from a
 * TextStyle; color and horizontal justification can change later. Render caches a bidi layout and
 * rebuilds it only when the text reference, width or height changes. When the box is no taller
 * than one font line, the text is ellipsized to the padded width first. Sizing adds padding to
 * font measurements and returns 0 while the text is null. setModel or bind must run before any
 * sizing or render call.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.font.bitmap.Ellipsis;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.app.gui.model.Model;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.app.gui.render.widget.form.control.Component;
import com.elvovex.lib.app.gui.skin.Bundle;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.app.gui.skin.style.Box;
import com.elvovex.lib.text.bidi.BidiFormatter;
import com.elvovex.lib.text.bidi.BidiSequence;
import com.elvovex.lib.boot.screenshot.TimedSource;

public class TextView implements Component {

	public static final Bundle TYPE = new Bundle();

	// the model to look out for values changes
	private TextFieldBase model;
	
	private Box padding;
	private TextRenderer fontStyle;
	private int fontColor;
	private KerningMode justifyX;
	private KerningMode justifyY;
	
	// the parameters we used from model to do the layout of visuals
	private CharSequence text;
	/**
	 * Integer.MIN_VALUE is never a real size, so the first render always builds a layout.
	 */
	private int lastWidth = Integer.MIN_VALUE;
	private int lastHeight = Integer.MIN_VALUE;

	// the layout for the text
	private BidiFormatter textBuffer;
	private BidiSequence textLayout;

	
	/**
	 * Anything other than a TextStyle registered under TYPE throws ClassCastException here.
	 */
	public TextView(StyleFactory styleFactory) {
		this((TextStyle) styleFactory.lookup(TYPE));
	}

	public TextView(TextStyle style) {
		this.padding = style.padding;
		this.fontStyle = style.font;
		this.fontColor = style.fontColor;
		this.justifyX = style.justifyX;
		this.justifyY = style.justifyY;
	}

	public void setModel(TextFieldBase model) {
		this.model = model;
	}
	
	public int getFontColor() {
		return fontColor;
	}

	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}

	public void setJustifyX(KerningMode justifyX) {
		this.justifyX = justifyX;
	}

	@Override
	public int preferredWidth() {
		if (model.getText() != null) {
			return padding.getLeft() + fontStyle.textWidth(model.getText()) + padding.getRight();
		} else {
			return 0;
		}
	}
	
	@Override
    public int widthForHeight(int height) {
		if (model.getText() != null) {
			// The font measures within the height minus padding; height 30 with padding 5 and 5
			// measures at 20.
			return padding.getLeft() + fontStyle.widthBefore(model.getText(), height - padding.getTop() - padding.getBottom()) + padding.getRight();
		} else {
			return 0;
		}
	}

	@Override
	public int preferredHeight() {
		if (model.getText() != null) {
			return padding.getTop() + fontStyle.endWidth(model.getText()) + padding.getBottom();
		} else {
			return 0;			
		}
	}
	
	@Override
    public int heightForWidth(int width) {
		if (model.getText() != null) {
			return padding.getTop() + fontStyle.endWidthBefore(model.getText(), width - padding.getLeft() - padding.getRight()) + padding.getBottom();
		} else {
			return 0;			
		}
	}

	@Override
	public int textHeight() {
		return fontStyle.getHeight();
	}

	@Override
	public boolean contains(int x, int y) {
		// Always false, so this view never reports a hit.
		return false;
	}

	@Override
	public void update(TimedSource displayAdapter) {
	}

	@Override
	public void render(TimedSource displayAdapter) {
		// get the most data from model
		CharSequence modelText = model.getText();
		if (modelText != null) {
			int modelWidth = model.getWidth();
			int modelHeight = model.getHeight();
			
			// do layout only if something changed
			if (modelText != text || modelWidth != lastWidth || modelHeight != lastHeight) {
				// Text is compared by reference, so an equal but new CharSequence forces a
				// rebuild, while edits to the same instance do not.
				text = modelText;
				lastWidth = modelWidth;
				lastHeight = modelHeight;
				
				// check for ellipsize if heights get too small
				CharSequence ellipsized;
				// With a 16-pixel font, a 16-pixel tall model gets ellipsized text, while a
				// 17-pixel one gets the full text.
				if (modelHeight <= textHeight()) {
					ellipsized = Ellipsis.ellipsize(fontStyle, modelText, modelWidth - padding.getLeft() - padding.getRight());
				} else {
					ellipsized = modelText;
				}
					
				// create buffer if not already
				if (textBuffer == null) {
					// The buffer is sized from the first ellipsized text only and reused for every
					// later layout.
					textBuffer = BidiFormatter.create(ellipsized.length());
				}

				// format the bidi text
				textLayout = textBuffer.format(ellipsized);
			}

			// available space inside the padding
			int horSpace = modelWidth - padding.getLeft() - padding.getRight();
			// Recomputed every frame even when the layout is reused; the text is drawn inside this
			// box, starting at the top-left padding corner.
			int verSpace = modelHeight - padding.getTop() - padding.getBottom();
			
			// paint text
			fontStyle.draw(displayAdapter, textLayout, fontColor, justifyX, justifyY, padding.getLeft(), padding.getTop(), horSpace, verSpace);
		}
	}

	@Override
	public void bind(Model model) {
		setModel((TextFieldBase) model);
	}
	
}
