/*
 * Abstract host for a styled label with length, text, size, font and colour, where size is an int,
 * font a KerningMode and colour a TextRenderer. FACTORY resolves, through StyledTextBuilder, to
 * StyledTextImpl.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.KerningMode;

public abstract class StyledTextBase extends ViewHost {

	public static final ViewKey FACTORY = new StyledTextFactory();

	protected StyledTextBase(ViewCache base) {
		super(base);
	}

	public abstract int getLength();

	public abstract CharSequence getText();

	public abstract void setText(CharSequence text);

	public abstract int getSize();

	public abstract void setSize(int size);

	public abstract KerningMode getFont();

	public abstract void setFont(KerningMode font);
	
	public abstract void setColor(TextRenderer color);

}
