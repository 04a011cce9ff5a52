/*
 * Declares no members beyond Element; BaseDrawableWrapper implements it.
 */
package com.elvovex.lib.render.decorator;

import com.elvovex.lib.render.draw.element.Element;

public interface DrawableWrapper extends Element {
	
}
