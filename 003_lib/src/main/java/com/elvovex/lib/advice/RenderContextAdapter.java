/*
 * Selection style for the text renderer: it ignores the parent blender and returns the owner's
 * constant fill blender, with the owner's layer value as its size.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.markup.CompositeStyle;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;

class RenderContextAdapter extends CompositeStyle {
	
	RenderContextAdapter(TextRenderer owner) {
		this.owner = owner;
	}
	
	final TextRenderer owner;
	
	@Override
	public Blender apply(Blender parent) {
		return owner.font;
	}
	
	@Override
	public int getSize() {
		return owner.layer;
	}
	
}
