package com.elvovex.lib.advice;

import com.elvovex.lib.base.text.span.SpanStyle;
import com.elvovex.lib.boot.platform.graphics.paint.color.Color;

/**
 * Span style for selected text: highlight colour and the style's layer as size.
 */
class RenderContextAdapter extends SpanStyle {
	
	RenderContextAdapter(TextRenderer owner) {
		this.owner = owner;
	}
	
	final TextRenderer owner;
	
	@Override
	public Color apply(Color parent) {
		return owner.font;
	}
	
	@Override
	public int getSize() {
		return owner.layer;
	}
	
}
