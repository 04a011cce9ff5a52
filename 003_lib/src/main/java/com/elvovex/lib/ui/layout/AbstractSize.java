/*
 * Partial Size whose width is fixed at zero; subclasses supply only the height.
 */
package com.elvovex.lib.ui.layout;

public abstract class AbstractSize implements Size {
	
	@Override
	public final int getWidth() {
		return 0;
	}
	
}
