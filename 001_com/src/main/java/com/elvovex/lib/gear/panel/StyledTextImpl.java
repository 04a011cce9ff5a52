package com.elvovex.lib.gear.panel;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.gear.ui.actor.ModelHolder2;

/**
 * Styled label whose style is cast to ItemStyleDef by every colour (size), alignment (font) and font
 * (color) accessor.
 */
public class StyledTextImpl extends StyledTextBase {

	private TextValue model;
	
	public StyledTextImpl() {
		this(Environment.DEFAULT);
	}
	
	public StyledTextImpl(ModelHolder2 outcome) {
		this(Environment.DEFAULT, outcome);
	}
	
	public StyledTextImpl(ViewCache base) {
		// This passes null, and the next constructor then uses the toolkit's default text style.
		this(base, null);
	}
	
	public StyledTextImpl(ViewCache base, ModelHolder2 outcome) {
		super(base);
				
		// outcome may be null, in which case the toolkit's default text style is used.
		model = outcome != null ? new TextValue(new ItemStyleDef(outcome.getModel())) : new TextValue();		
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
		return ((ItemStyleDef)model.getModel()).getTextColor();
	}
	
	@Override
	public void setSize(int size) {
		((ItemStyleDef)model.getModel()).setGravity(size);
	}
	
	@Override
	public KerningMode getFont() {
		return ((ItemStyleDef)model.getModel()).getHorizontalAlign();
	}
	
	@Override
	public void setFont(KerningMode font) {
		((ItemStyleDef)model.getModel()).setHorizontalAlign(font);
	}
	
	@Override
	public void setColor(TextRenderer type) {
		((ItemStyleDef)model.getModel()).setTextRenderer(type);
	}

}
