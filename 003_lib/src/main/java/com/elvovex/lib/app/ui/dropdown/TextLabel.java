/*
 * Padded container for a label with text, alignment, padding, offset, an active flag and an
 * optional child. The shorter constructors all chain to the full one, using the toolkit holder's
 * encryptor view model, and setLayer rebinds to a toolkit's encryptor. Changing the text, the
 * alignment or the active flag requests a repaint, while changing padding or offset only stores
 * the value. getLayer, getContainer and getCompositeModel each return the same view model, and
 * relative coordinates are worked out by the parent.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.PaddedContainer;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.ExtendedModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.spi.view.ItemViewModel;

public class TextLabel extends PaddedContainer {

	private boolean active = true;
	/** The text of this label. */
	private CharSequence text;
	/** The alignment. */
	private Heading alignment = Heading.NORTH;
	/** The padding. */
	private int padding = 0;
	/** The offset. */
	private int offset = 0;

	public TextLabel() {
		this((CharSequence)null);
	}
	
	public TextLabel(CharSequence text) {
		this(ToolkitHolder.getInstance().getEncryptor(), (Component)null, text);
	}
	
	public TextLabel(Component child, CharSequence text) {
		this(ToolkitHolder.getInstance().getEncryptor(), child, text);
	}
	
	/**
	 * Sets alignment NORTH, padding 0 and offset 0 again after the field initializers; a null
	 * child leaves the container empty.
	 */
	public TextLabel(ItemViewModel http, Component child, CharSequence text) {
		super(http);
		
		this.text = text;
		this.alignment = Heading.NORTH;
		this.padding = 0;
		this.offset = 0;
		if ( child != null ) setChild(child);
	}
	
	public ItemViewModel getView() {
		return (ItemViewModel)super.getLayer();
	}
	
	@Override
	public void setLayer(Toolkit toolkit) {
		super.setLayer(toolkit, toolkit.getEncryptor());
	}
	
	public boolean isActive() {
		return active;
	}
	
	public void setActive(boolean active) {
		// Repaints only on a real change; setting the same value again does nothing.
		if ( active != this.active ) {
			this.active = active;
			requestRepaint();
		}
	}
	
	public CharSequence getText() {
		return text;
	}
	
	public void setText(CharSequence text) {
		this.text = text;
		requestRepaint();
	}
	
	public Heading getAlignment() {
		return alignment;
	}
	
	public void setAlignment(Heading alignment) {
		this.alignment = alignment;
		requestRepaint();
	}
	
	public int getPadding() {
		return padding;
	}
	
	/**
	 * No repaint is requested here, so a caller that changes padding or offset must trigger its
	 * own repaint or layout.
	 */
	public void setPadding(int padding) {
		this.padding = padding;
	}
	
	public int getOffset() {
		return offset;
	}
	
	public void setOffset(int offset) {
		this.offset = offset;
	}
	
	@Override
	public int getRelativeX(Component backward, int x, int y) {
		// Delegates to the parent, passing this label as the child, so the parent works out the
		// position.
		return getParent().getRelativeX(this, x, y);
	}
	
	@Override
	public int getRelativeY(Component backward, int x, int y) {
		return getParent().getRelativeY(this, x, y);
	}

	@Override
	public ExtendedModel getLayer() {
		return getView();
	}

	@Override
	public RichModel getContainer() {
		return getView();
	}

	public CompositeModel getCompositeModel() {
		return getView();
	}

}
