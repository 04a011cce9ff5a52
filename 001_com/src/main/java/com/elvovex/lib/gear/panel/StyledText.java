package com.elvovex.lib.gear.panel;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.base.draw.font.Font;
import com.elvovex.lib.base.ui.component.Widget;
import com.elvovex.lib.base.ui.component.WidgetComponent;
import com.elvovex.lib.base.ui.view.TextSource;

/**
 * Widget that passes text, size, font and color to its StyledTextBase; setters return this for
 * chaining.
 */
public class StyledText extends Widget implements TextSource {
	
	public StyledText() {
		// The implementation comes from the registry under StyledTextBase.FACTORY.
		this((StyledTextBase)Widget.REGISTRY.create(StyledTextBase.FACTORY));
	}
	
	public StyledText(StyledTextBase base) {
		super(base);
	}
	
	public StyledTextBase getStyle() {
		return (StyledTextBase)super.getComponent();		
	}

	/**
	 * Delegates to the component; StyledTextImpl returns the label's length.
	 */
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
	
	public Font getFont() {
		return getStyle().getFont();
	}
	
	public StyledText setFont(Font font) {
		getStyle().setFont(font);
		return this;
	}

	public StyledText setColor(KerningMode type) {
		getStyle().setColor(type);
		return this;
	}

	@Override
	public WidgetComponent getContext() {
		return getStyle();
	}

}
