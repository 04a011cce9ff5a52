/*
 * A TextLayer built from the ItemStyle found under KEY. Its fluent setters are narrowed to return
 * ItemStyleDef, so a chain of calls keeps the subtype.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;

public class ItemStyleDef extends TextLayer implements Ticker {

	public static final ComponentKey KEY = new ComponentKey();

	public ItemStyleDef(ViewFactory viewFactory) {		
		this((ItemStyle) viewFactory.find(KEY));
	}
	
	public ItemStyleDef(ItemStyle style) {
		super(style);
	}
	
	// helper methods to make inherited functions return ItemStyleDef
	
	public ItemStyleDef withTextRenderer(TextRenderer textRenderer) { return (ItemStyleDef) super.setTextRenderer(textRenderer); }
	/**
	 * Each with method goes straight to TextLayer's setter through super and casts the result. The
	 * cast throws ClassCastException if that setter returns anything other than an ItemStyleDef.
	 */
	public ItemStyleDef withGravity(int gravity) { return (ItemStyleDef) super.setGravity(gravity); }
	public ItemStyleDef withHorizontalAlign(KerningMode horizontalAlign) { return (ItemStyleDef) super.setHorizontalAlign(horizontalAlign); }
	public ItemStyleDef withVerticalAlign(KerningMode verticalAlign) { return (ItemStyleDef) super.setVerticalAlign(verticalAlign); }

	// method overrides due to Java language (to be able to have "covariant" fluent method invocations)
	
	@Override
	public TextLayer setTextRenderer(TextRenderer textRenderer) { 
		// Because the with method uses super, this override and its with partner call each other
		// only once and do not loop.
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
