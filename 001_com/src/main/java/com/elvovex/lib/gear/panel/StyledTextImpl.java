package com.elvovex.lib.gear.panel;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.base.draw.font.Font;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.base.ui.style.skin.text.StyledLabelStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.ui.view.widget.text.StyledLabel;
import com.elvovex.lib.gear.ui.panel.style.TextStyleHolder;

/**
 * Styled label whose style is cast to StyledLabelStyle by every size, font and color accessor.
 */
public class StyledTextImpl extends StyledTextBase {

	private StyledLabel model;
	
	public StyledTextImpl() {
		this(Environment.DEFAULT);
	}
	
	public StyledTextImpl(TextStyleHolder outcome) {
		this(Environment.DEFAULT, outcome);
	}
	
	public StyledTextImpl(ViewCache base) {
		// This passes null, and the next constructor dereferences it at once, so this path throws.
		this(base, null);
	}
	
	public StyledTextImpl(ViewCache base, TextStyleHolder outcome) {
		super(base);
				
		// outcome is read with no null check, so it must not be null.
		model = new StyledLabel(new StyledLabelStyle(outcome.getModel()));		
	}
	
	@Override
	public Component getView() {
		return model;
	}

	@Override
	public int getLength() {
		return model.getLength();
	}
	
	@Override
	public CharSequence getText() {
		return model.getText();
	}
	
	@Override
	public void setText(CharSequence text) {
		model.setText(text);
	}
	
	@Override
	public int getSize() {
		return ((StyledLabelStyle)model.getStyle()).getSize();
	}
	
	@Override
	public void setSize(int size) {
		((StyledLabelStyle)model.getStyle()).setSize(size);
	}
	
	@Override
	public Font getFont() {
		return ((StyledLabelStyle)model.getStyle()).getFont();
	}
	
	@Override
	public void setFont(Font font) {
		((StyledLabelStyle)model.getStyle()).setFont(font);
	}
	
	@Override
	public void setColor(KerningMode type) {
		((StyledLabelStyle)model.getStyle()).setFlowType(type);
	}

}
