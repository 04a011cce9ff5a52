package com.elvovex.lib.scroll;

import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.gui.style.content.box.BoxState;
import com.elvovex.lib.core.ui.toolkit.spi.state.Padding;
import com.elvovex.lib.gui.container.Component;

/**
 * This is a lightweight GUI component (not visible) that represents a text.
 */
public class TextBox extends PaddedBox {
	
	private CharSequence text;

	/**
	 * Creates a new named box with default style and text and child.
	 */
	public TextBox() {
		this(ToolkitHolder.getInstance().getLocale());
	}

	/**
	 * Creates a new named box based on the style and with default texts and child.
	 */
	public TextBox(BoxState state) {
		this(state, null, null);
	}

	/**
	 * Creates a new named box based on the style and with default texts and the given child.
	 */
	public TextBox(BoxState state, Component child) {
		this(state, null, child);
	}

	/**
	 * Creates a new named box based on the given box content and, optionally, text and child.
	 */
	public TextBox(BoxState state, CharSequence text, Component child) {
		// The state goes to the padded box as its padding content, so the BoxState returned later
		// is the same object.
		super(state);
		
		// set content details..
		if (text != null) {
			// A null text leaves the field unset, so getText returns null until setText is called.
			this.text = text;
		}
		if (child != null) {
			// PaddedBox(Padding) never attaches a child, so the child is attached here.
			setChild(child);
		}
	}

	/**
	 * Returns the rich box content.
	 */
	public BoxState getBox() {
		// The cast holds because every constructor passes a BoxState up as the padding content.
		return (BoxState) super.getContent();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getAccessibility());
	}

	@Override
	public Component getChildWidget() {
		return super.getChildWidget();
	}

	@Override
	public void setChild(Component child) {
		super.setChild(child);
	}
	
	/**
	 * Returns the text.
	 */
	public CharSequence getText() {
		return text;
	}
	
	/**
	 * Sets a new text.
	 */
	public void setText(CharSequence text) {
		this.text = text;
		// Repaint is requested because the text is part of what is drawn; the size is not measured
		// again here.
		requestRepaint();
	}

	@Override
	public Padding getContent() {
		// Returns the box state so the PaddedBox size and layout code reads insets from it.
		return getBox();
	}

	@Override
	public RichModel getContainer() {
		return getBox();
	}
	
	@Override
	public CompositeModel getLayer() {
		return getBox();
	}

}
