/*
 * Draws a CharSequence through a TextRenderer inside a given rectangle, using a stored line
 * spacing and two KerningMode alignments. Each size query asks the renderer about the current text
 * and returns 0 when the text is null, and draw then paints nothing. retain and release forward to
 * the renderer.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.emoticon.KeyboardBase;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;

public class TextLabel extends KeyboardBase {

	private final TextRenderer renderer;
	private CharSequence text;
	private int lineSpacing;
	
    private KerningMode horizontalAlign;
    private KerningMode verticalAlign;
	
	public TextLabel(TextRenderer renderer, int lineSpacing) {
		this(renderer, null, lineSpacing);
	}
	
	/**
	 * Both alignments default to KerningMode.CENTRED when not given.
	 */
	public TextLabel(TextRenderer renderer, CharSequence text, int lineSpacing) {
		this(renderer, text, lineSpacing, KerningMode.CENTRED);
	}

	public TextLabel(TextRenderer renderer, CharSequence text, int lineSpacing, KerningMode horizontalAlign) {
		this(renderer, text, lineSpacing, horizontalAlign, KerningMode.CENTRED);
	}

	public TextLabel(TextRenderer renderer, CharSequence text, int lineSpacing, KerningMode horizontalAlign, KerningMode verticalAlign) {
		this.renderer = renderer;
		this.setText(text);
		this.setLineSpacing(lineSpacing);
		this.setHorizontalAlign(horizontalAlign);
		this.setVerticalAlign(verticalAlign);
	}

	public CharSequence getText() {
		return text;
	}
	
	public void setText(CharSequence text) {
		this.text = text;
	}

	public void setLineSpacing(int lineSpacing) {
		this.lineSpacing = lineSpacing;
	}
	
    /**
     * Returns this so alignment calls can be chained; setText and setLineSpacing return nothing.
     */
    public TextLabel setHorizontalAlign(KerningMode horizontalAlign) {
		this.horizontalAlign = horizontalAlign;
		return this;
	}

	public TextLabel setVerticalAlign(KerningMode verticalAlign) {
		this.verticalAlign = verticalAlign;
		return this;
	}

	@Override
	public int getWidth() {
		CharSequence text = this.getText();
		if (text != null) {
		    return renderer.widthOf(text);
		} else {
			return 0;
		}
	}

	@Override
	public int getRowStride(int rowHeight) {
		CharSequence text = this.getText();
		if (text != null) {
		    return renderer.widthOf(text, rowHeight);
		} else {
			return 0;
		}
	}

	@Override
	public int getHeight() {
		// Height comes from renderer.get(), whatever the text content is. Only null text changes
		// it, to 0.
		if (getText() != null) {
	        return renderer.get();
		} else {
			return 0;
		}		
	}

	@Override
	public int getColumnStride(int columnWidth) {
		CharSequence text = this.getText();
		if (text != null) {
		    // Column stride is the renderer's lineCount for the text at columnWidth.
		    return renderer.lineCount(text, columnWidth);
		} else {
			return 0;
		}
	}

	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		CharSequence text = this.getText();
		if (text != null) {
		    // The stored lineSpacing takes the renderer's third argument, ahead of the rectangle
		    // and the two alignments.
		    renderer.draw(painter, text, lineSpacing, x, y, width, height, horizontalAlign, verticalAlign);
		}
	}

	@Override
	public void retain() {
		this.renderer.retain();
	}

	@Override
	public void release() {
		this.renderer.release();
	}

}
