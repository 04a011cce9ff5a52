package com.elvovex.lib.gear.panel;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.base.draw.font.Font;
import com.elvovex.lib.base.ui.component.ComponentType;
import com.elvovex.lib.app.ui.dropdown.EditorListener;
import com.elvovex.lib.base.ui.component.WidgetComponent;

/**
 * Base type for styled text; concrete ones come from the provider registered under FACTORY.
 */
public abstract class StyledTextBase extends WidgetComponent {

	public static final ComponentType FACTORY = new StyledTextFactory();

	protected StyledTextBase(EditorListener base) {
		super(base);
	}

	public abstract int getLength();

	public abstract CharSequence getText();

	public abstract void setText(CharSequence text);

	public abstract int getSize();

	public abstract void setSize(int size);

	public abstract Font getFont();

	public abstract void setFont(Font font);
	
	public abstract void setColor(KerningMode color);

}
