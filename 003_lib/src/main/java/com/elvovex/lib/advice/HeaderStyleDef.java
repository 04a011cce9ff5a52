/*
 * A TextLayer configured from the HeaderStyle registered under KEY. Its fluent setters return
 * HeaderStyleDef instead of TextLayer, so chained calls keep the subtype.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.app.ui.toolkit.skin.model.view.EditableTicker;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;

public class HeaderStyleDef extends TextLayer implements EditableTicker {

	public static final ComponentKey KEY = new ComponentKey();

	public HeaderStyleDef(ViewFactory viewFactory) {		
		this((HeaderStyle) viewFactory.find(KEY));
	}
	
	public HeaderStyleDef(HeaderStyle style) {
		super(style);
	}
	
	// helper methods to make inherited functions return HeaderStyleDef
	
	public HeaderStyleDef withTextRenderer(TextRenderer textRenderer) { return (HeaderStyleDef) super.setTextRenderer(textRenderer); }
	/**
	 * Each with method calls the TextLayer setter directly through super and casts the result. The
	 * cast succeeds only when that setter returns this object or another HeaderStyleDef.
	 */
	public HeaderStyleDef withGravity(int gravity) { return (HeaderStyleDef) super.setGravity(gravity); }
	public HeaderStyleDef withHorizontalAlign(KerningMode horizontalAlign) { return (HeaderStyleDef) super.setHorizontalAlign(horizontalAlign); }
	public HeaderStyleDef withVerticalAlign(KerningMode verticalAlign) { return (HeaderStyleDef) super.setVerticalAlign(verticalAlign); }

	// method overrides due to Java language (to be able to have "covariant" fluent method invocations)
	
	@Override
	public TextLayer setTextRenderer(TextRenderer textRenderer) { 
		// The override forwards to the with method, whose super call reaches TextLayer's version
		// directly, so the pair does not recurse. Callers holding a TextLayer reference still get
		// a HeaderStyleDef back.
		return withTextRenderer(textRenderer); 
	}
	
	@Override
	public TextLayer setGravity(int gravity) { 
		return withGravity(gravity); 
	}
	
	@Override
	public TextLayer setHorizontalAlign(KerningMode horizontalAlign) { 
		return withHorizontalAlign(horizontalAlign); 
	}
	
	@Override
	public TextLayer setVerticalAlign(KerningMode verticalAlign) { 
		return withVerticalAlign(verticalAlign); 
	}
	
}
