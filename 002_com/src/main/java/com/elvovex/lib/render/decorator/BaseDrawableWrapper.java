/*
 * Abstract base that combines AbstractElement with the DrawableWrapper interface.
 */
package com.elvovex.lib.render.decorator;

import com.elvovex.lib.render.draw.element.AbstractElement;

public abstract class BaseDrawableWrapper extends AbstractElement implements DrawableWrapper {
	
}
