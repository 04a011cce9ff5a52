/*
 * Shows text in a padded container and can optionally hold a child component. It keeps font and
 * color settings, each with a flags int, and their starting values come from the view's horizontal
 * and vertical settings. Numbers are stored as text, with the last number cached so that setting
 * the same number again does not rebuild the string.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.PaddedContainer;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.ExtendedModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.spi.view.Aligned;
import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;

public class ValueField extends PaddedContainer {
	
	private CharSequence text;
	/**
	 * This is the number the current text was built from, or null when the text came from setText
	 * or was cleared.
	 */
	private Long cachedNumber;
	private HorizontalAlignment font;
	private int fontFlags;
	private VerticalAlignment color;
	private int colorFlags;
	
	public ValueField() {
		this(ToolkitHolder.getInstance().getFocusRing());
	}
	
	public ValueField(Aligned view) {
		this(view, null);
	}
	
	public ValueField(Aligned view, Component child) {
		this(view, child, null);
	}
	
	public ValueField(Aligned view, Component child, CharSequence text) {
		super(view);
		
		setFont(view.getHorizontal());
		setColor(view.getVertical());
		if (child != null) {
			this.setChild(child);
		}
		
		this.setText(text);
	}

	public Aligned getView() {
		return (Aligned)super.getLayer();
	}
	
	@Override
	public void setLayer(Toolkit toolkit) {
		this.setLayer(toolkit, toolkit.getFocusRing());
	}

	public HorizontalAlignment getFont() {
		return font;
	}

	public int getFontFlags() {
		return fontFlags;
	}

	public VerticalAlignment getColor() {
		return color;
	}

	public int getColorFlags() {
		return colorFlags;
	}

	public CharSequence getText() {
		return text;
	}
	
	public void clearText() {
		if (text != null) {
			text = null;
			cachedNumber = null;
		}
	}
	
	public void reset() {
		this.clearText();
	}
	
	public void setText(CharSequence text) {
		// The comparison is by reference, so a different CharSequence with the same content still
		// replaces the text and drops the cache.
		if (text != this.text) {
			this.text = text;
			cachedNumber = null;
		}
	}

	public void setFont(HorizontalAlignment font) {
		// The one-argument setters reset the flags to 0.
		setFont(font, 0);
	}

	public void setFont(HorizontalAlignment font, int fontFlags) {
		this.font = font;
		this.fontFlags = fontFlags;
	}

	public void setColor(VerticalAlignment color) {
		setColor(color, 0);
	}

	public void setColor(VerticalAlignment color, int colorFlags) {
		this.color = color;
		this.colorFlags = colorFlags;
	}
	
	public void setNumber(long number) {
		// Example: setNumber(42) twice builds "42" only once. After setText or clearText, the
		// cache is null, so the next setNumber(42) rebuilds the text.
		if (cachedNumber == null || cachedNumber.longValue() != number) {
			this.text = String.valueOf(number);
			cachedNumber = number;
		}
	}

	@Override
	public ExtendedModel getLayer() {
		return this.getView();
	}
	
	@Override
	public RichModel getContainer() {
		return this.getView();
	}
	
	public CompositeModel getModel() {
		return this.getView();
	}
	
}
