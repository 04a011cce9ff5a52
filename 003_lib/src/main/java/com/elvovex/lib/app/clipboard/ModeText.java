package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A mode text item.
 * 
 */
public class ModeText extends DelegatingView {

	private Mode mode;
	private CharSequence text;
	
	/**
	 * Constructs a default mode item.
	 */
	public ModeText() {
		this((ModeElement) DEFAULT.resolve(ModeElement.factory));
	}
	
	/**
	 * Constructs a new mode item.
	 */
	public ModeText(Mode mode, CharSequence text) {
		this((ModeElement) DEFAULT.resolve(ModeElement.factory), mode, text);
	}
	
	/**
	 * Constructs a new mode item with given element.
	 */
	public ModeText(ModeElement element) {
		this(element, Mode.NONE, null);
	}
	
	/**
	 * Constructs a new mode item with given element, mode and text.
	 */
	public ModeText(ModeElement element, Mode mode, CharSequence text) {
		// Mode and text are pushed to the element right after construction, so the element must
		// accept Mode.NONE and null text.
		super(element);
		setMode(mode);
		setText(text);
	}

	public ModeElement getElement() {
		return (ModeElement) super.getContext();
	}

	/**
	 * A null mode reaches the element's switch as given.
	 */
	public void setMode(Mode mode) {
		this.mode = mode;
		getElement().setMode(mode);
	}
	
	public void setText(CharSequence text) {
		this.text = text;
		getElement().setText(text);
	}
	
	@Override
	public ViewHost getContext() {
		return getElement();
	}
		
}
