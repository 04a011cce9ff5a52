/*
 * Delegating text widget that resolves a StyledTextBase through StyledTextBase.FACTORY and
 * forwards every text, size, font and colour call to it. The size, font and colour setters return
 * this so calls can be chained.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gui.container.TextWidget;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.KerningMode;

public class StyledText extends DelegatingView implements TextWidget {
	
	public StyledText() {
		this((StyledTextBase)DEFAULT.resolve(StyledTextBase.FACTORY));
	}
	
	public StyledText(StyledTextBase base) {
		super(base);
	}
	
	public StyledTextBase getStyle() {
		// Calls super.getContext() because getContext is overridden to call this method and would
		// otherwise recurse.
		return (StyledTextBase)super.getContext();		
	}

	public int getLength() {
		return getStyle().getLength();
	}
	
	@Override
	public CharSequence getText() {
		return getStyle().getText();
	}
	
	public void setText(CharSequence text) {
		getStyle().setText(text);
	}
	
	public int getSize() {
		return getStyle().getSize();
	}
	
	public StyledText setSize(int size) {
		getStyle().setSize(size);
		return this;
	}
	
	public KerningMode getFont() {
		return getStyle().getFont();
	}
	
	public StyledText setFont(KerningMode font) {
		getStyle().setFont(font);
		return this;
	}

	public StyledText setColor(TextRenderer type) {
		getStyle().setColor(type);
		return this;
	}

	@Override
	public ViewHost getContext() {
		return getStyle();
	}

}
